/*
 * Wraps a Schedule, caching its body's boundary as zone, built either from a Schedule or from
 * bytes parsed by ProtoParser. isInRange checks a date against the schedule's start and end, and
 * equality and hashing use the source alone. Both fields are transient, so default Java
 * serialization skips them.
 */
package core.schedule;

import errors.DataException;

import proto.ProtoParser;

import model.Schedule;
import model.TimeBoundary;

import VideoHandle.CountTextBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DateWindow implements Serializable {

  public transient Schedule source;
  public transient TimeBoundary zone;


  public DateWindow(Schedule source) {
    this.source = source;
    // source.body is dereferenced here, so a null schedule fails at construction.
    this.zone = source.body.boundary;
  }

  public DateWindow(byte[] data) throws IOException {
    this(parseSchedule(data));
  }

  private static Schedule parseSchedule(byte[] data) throws IOException {
    try {
      List emptyList = ScheduleBase.emptyList;
      ProtoParser parsed = ProtoParser.parse(data);
      // A null parse result becomes an IOException rather than a null Schedule.
      if (parsed == null) {
        throw new IOException("no content found");
      }
      return Schedule.from(parsed);
    } catch (ClassCastException e) {
      throw new DataException(CountTextBuilder.of("malformed data: ").append(e.getMessage()).toString(), e, 4);
    } catch (IllegalArgumentException e) {
      throw new DataException(CountTextBuilder.of("malformed data: ").append(e.getMessage()).toString(), e, 4);
    }
  }

  /**
   * Determines if the provided date lies between the start and end dates, inclusive.
   */
  public boolean isInRange(Date now) {
    return !now.before(source.body.start.getDate())
            && !now.after(source.body.end.getDate());
  }

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DateWindow)) return false;

    DateWindow that = (DateWindow) other;
    // zone is ignored, matching hashCode, which also uses only source.
    return this.source.equals(that.source);
  }

  public int hashCode() {
    return source.hashCode();
  }

}
