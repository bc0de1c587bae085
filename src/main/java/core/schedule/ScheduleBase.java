/*
 * Holds one shared empty unmodifiable list, created once during class initialization.
 */
package core.schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ScheduleBase {

  public static List emptyList;

  static {
    Collections.unmodifiableSet(new HashSet<>());
    emptyList = Collections.unmodifiableList(new ArrayList<>());
  }
}
