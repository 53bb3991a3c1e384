// Stand-in for the calendar library's selection modes (com.sunyuan.calendarlibrary), written for the
// grabbing part (rob): one day, a range, or several separate days.
package com.sunyuan.calendarlibrary;

public enum SelectionMode {
    SINGLE,
    RANGE,
    MULTI
}
