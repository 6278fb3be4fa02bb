// Stand-in for the borax12 date-range picker's listener: receives the chosen range, months 0-based.
package com.borax12.materialdaterangepicker.date;

public interface g {
    void a(b view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd);
}
