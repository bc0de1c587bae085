/*
 * Wraps an untyped value with an integer kind tag; both constructors pass 0b111 to AbstractRecord.
 */
package core.entity;

import base.AbstractRecord;

public class BaseItem extends AbstractRecord {
  public final int kind;
  public Object value;

  /**
   * Every kind casts value to String, so a null value yields null.
   */
  public String asString() {
    switch (kind) {
      case 1:
        return (String) value;
      case 2:
        return (String) value;
      default:
        return (String) value;
    }
  }

  /**
   * No-value form: kind is fixed at 4.
   */
  public BaseItem(boolean majorTick) {
    super(majorTick, 0b111);
    this.kind = 4;
    this.value = null;
  }

  public BaseItem(boolean majorTick, String value, int kind) {
    super(majorTick, 0b111);
    this.kind = kind;
    this.value = value;
  }

}
