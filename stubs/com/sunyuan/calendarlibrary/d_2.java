// The calendar library's OnCalendarSelectDayListener under the obfuscated name (d) the older
// generation implements.
package com.sunyuan.calendarlibrary;

import com.sunyuan.calendarlibrary.model.CalendarDay;

public interface d_2<T extends CalendarDay> extends CalendarViewWrapper.OnCalendarSelectDayListener<T> {
}
