/*
 * Keeps report log entries keyed by log id while their operations run, then queues them for
 * upload. getEntry creates or returns an open entry, and recordResult and updateEntry fill it in.
 * finishEntry and archiveEntry end the entry and move it out of the open map. archiveEntry also
 * schedules a single delayed flush, using the flushScheduled flag. flush collects the last
 * finished entry and the pending list as strings under the class lock, resets the state, and
 * passes the batch to LogUploader outside the lock.
 */
package cn.com.chinatelecom.account.api.report;

import android.content.Context;

import cn.com.chinatelecom.account.log.LogUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class ReportCache {

  /**
   * If anything throws, the fresh entry returned is not stored, so values set on it are not seen
   * by later calls.
   */
  public static synchronized LogEntry getEntry(String log_id) {
    try {
      LogEntry entry = null;
      if (entries.containsKey(log_id)) {
        entry = entries.get(log_id);
      }
      if (entry == null) {
        entry = new LogEntry(log_id);
        entries.put(log_id, entry);
      }
      return entry;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return new LogEntry(log_id);
  }

  // Uploads the last finished entry together with all pending entries.
  static void flush(Context context) {
    if (context == null) {
      return;
    }
    try {
      List<String> logs = new ArrayList<>();
      synchronized (ReportCache.class) {
        if (lastEntry != null) {
          logs.add(lastEntry.toString());
          lastEntry = null;
        }
        for (LogEntry entry : pending) {
          logs.add(entry.toString());
        }
        // Resetting the flag inside the lock, together with the clear, lets the next archiveEntry
        // schedule a new flush for anything archived after this batch.
        flushScheduled = 0;
        pending.clear();
      }
      if (logs.isEmpty()) {
        return;
      }
      // The save runs after the synchronized block, so other cache calls are not held up while
      // logs are written.
      LogUploader.saveLogs(context, logs);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  public static void saveLog(Context context, String log) {
    LogUploader.saveLog(context, log);
  }

  /**
   * An open entry gets only info. Once an entry has been archived, each pending entry with the
   * same id gets the json without its "data" key, and then info. This removal changes the caller's
   * object. lastEntry is not searched.
   */
  public static synchronized void updateEntry(String log_id, JSONObject json, String info) {
    try {
      if (entries.containsKey(log_id)) {
        LogEntry entry = entries.get(log_id);
        entry.appendInfo(info);
      } else {
        if (pending.size() > 0) {
          Iterator<LogEntry> iterator = pending.iterator();
          while (iterator.hasNext()) {
            LogEntry pendingEntry = iterator.next();
            if ((pendingEntry.getLogId()!= null)&&(pendingEntry.getLogId().equals(log_id))&&(json != null)) {
              json.remove("data");
              pendingEntry.appendInfo(json.toString());
              pendingEntry.appendInfo(info);
            }
          }
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  /**
   * Example: finishing A and then B leaves B as lastEntry and moves A into pending. An unknown id
   * changes nothing.
   */
  public static synchronized void finishEntry(String log_id) {
    try {
      if (entries.containsKey(log_id))
      {
        LogEntry entry = entries.get(log_id);
        if (lastEntry != null) {
          pending.add(lastEntry);
        }
        lastEntry = entry;
        lastEntry.end();
        entries.remove(log_id);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  /**
   * optInt returns 0 when "result" is absent, so a missing result is stored as 0 and mark is not
   * recorded.
   */
  public static void recordResult(String log_id, JSONObject jsonObject, String mark) {
    try {
      int result = jsonObject.optInt("result");
      String msg = jsonObject.optString("msg");
      if (result != 0) {
        getEntry(log_id).setResult(result).setMessage(msg).setErrorDetail(mark);
      } else {
        getEntry(log_id).setResult(result).setMessage(msg);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public static void archiveEntry(String log_id){
    try {
      synchronized (ReportCache.class) {
        if (entries.containsKey(log_id)) {
          LogEntry entry = (LogEntry) entries.get(log_id);
          entry.end();
          pending.add(entry);
          entries.remove(log_id);
        }
        // Only one timer is armed per batch. Later archives within the window just join pending.
        if (flushScheduled == 1 || pending.isEmpty()) {
          return;
        }
        flushScheduled = 1;
      }
      FlushTask flushTask = new FlushTask();
      // The 8000 ms delay lets entries archived close together go out in one flush.
      new Timer().schedule(flushTask, 8000L);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  private static final String TAG = ReportCache.class.getSimpleName();
  /**
   * Ended entries waiting for the next flush.
   */
  static List<LogEntry> pending = new ArrayList<>();
  static int flushScheduled = 0;
  static LogEntry lastEntry = null;
  /**
   * Entries still open, keyed by log id. They are removed when finished or archived.
   */
  private static Map<String, LogEntry> entries = new HashMap<>();

}
