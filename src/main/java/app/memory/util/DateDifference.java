/*
 * Date arithmetic on Calendar values. between splits the span between two dates into years, months
 * and days, and gets an exact day count from dayNumber. daysInMonth supplies the borrow when the
 * day part goes negative.
 */
package app.memory.util;

import java.util.Calendar;

public final class DateDifference {
    public final int years;
    public final int months;
    public final int days;
    public final int totalDays;

    public DateDifference(int years, int months, int days, int totalDays) {
        this.years = years;
        this.months = months;
        this.days = days;
        this.totalDays = totalDays;
    }

    /**
     * Month is 1-based. February has 29 days whenever year is divisible by 4, and any value
     * outside 1..12 is treated as a 30-day month.
     */
    public static int daysInMonth(int month, int year) {
        int numDays;

        switch (month) {
            case 1: // fall through
            case 3: // fall through
            case 5: // fall through
            case 7: // fall through
            case 8: // fall through
            case 10: // fall through
            case 12:
                numDays = 31;
                break;

            case 2:
                if (year % 4 == 0) {
                    numDays = 29;
                } else {
                    numDays = 28;
                }
                break;

            case 4: // fall through
            case 6: // fall through
            case 9: // fall through
            case 11: // fall through
            default:
                numDays = 30;
                break;
        }

        return numDays;
    }

    public static DateDifference between(Calendar dateEarlier, Calendar dateLater) {
        DateDifference difference = null;

        // Cloning keeps the caller's calendars unchanged, and the swap lets the arguments come in
        // either order.
        dateEarlier = (Calendar) dateEarlier.clone();
        dateLater = (Calendar) dateLater.clone();

        if (dateEarlier.getTimeInMillis() > dateLater.getTimeInMillis()) {
            Calendar swap = dateEarlier;
            dateEarlier = dateLater;
            dateLater = swap;
        }

        // day, month and year of both dates
        int startDay = dateEarlier.get(Calendar.DAY_OF_MONTH);
        int startMonth = dateEarlier.get(Calendar.MONTH);
        int startYear = dateEarlier.get(Calendar.YEAR);
        int endDay = dateLater.get(Calendar.DAY_OF_MONTH);
        int endMonth = dateLater.get(Calendar.MONTH);
        int endYear = dateLater.get(Calendar.YEAR);
        // total difference in number days for the two given dates
        int totalDaysDiff = dayNumber(endYear, endMonth + 1, endDay)
                - dayNumber(startYear, startMonth + 1, startDay);
        int years = endYear - startYear;
        int months = endMonth - startMonth;
        // Example: 2020-05-20 to 2021-03-10 gives years 1 and months -2, which becomes years 0 and
        // months 10. Days is then -10, so it borrows February 2021's 28 days, giving 9 months 18
        // days.
        if (months < 0) {
            years--;
            months += 12;
        }
        int days = endDay - startDay;
        int weeks = totalDaysDiff / 7;
        // Calendar.MONTH is 0-based, so passing endMonth as a 1-based month selects the month
        // before the end date; for example, endMonth 2 (March) borrows February.
        if (days < 0) {
            // A January end date borrows from December of the previous year.
            int borrowDays = endMonth == 0 ? daysInMonth(12, endYear - 1) : daysInMonth(endMonth, endYear);
            if (months > 0) {
                months--;
                days += borrowDays;
            } else {
                years--;
                months = 11;
                days += borrowDays;
            }
        }

        difference = new DateDifference(years, months, days, totalDaysDiff);

        return difference;
    }

    /**
     * Counts days from a fixed epoch using a March-based year. m shifts March to 0 and
     * January/February to 10/11 of the previous year, so leap days fall at the year's end.
     * Example: dayNumber(2000,3,1)=730485 and dayNumber(2000,2,29)=730484, one day apart.
     */
    public static int dayNumber(int y, int m, int d) {
        m = (m + 9) % 12;
        y = y - (m / 10);

        return 365 * y + y / 4 - y / 100 + y / 400 + (m * 306 + 5) / 10 + (d - 1);
    }
}
