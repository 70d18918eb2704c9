/*
 * Checks DateDifference.between, which takes the later calendar first, against hand-counted spans.
 */
package app.memory.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import org.junit.Test;

public class DateDifferenceTest {
    @Test
    public void countsDaysAndSplitsIntoYearsMonthsDays() {
        Calendar start = new GregorianCalendar(2020, Calendar.MARCH, 10);
        Calendar end = new GregorianCalendar(2021, Calendar.MAY, 20);
        DateDifference diff = DateDifference.between(end, start);
        // One full year to the same day, which counts 365 since it crosses no leap day, plus 21
        // days of March, 30 of April and 20 of May gives 365 + 71 = 436.
        assertEquals(436, diff.totalDays);
        assertEquals(1, diff.years);
        assertEquals(2, diff.months);
        assertEquals(10, diff.days);
    }

    @Test
    public void aJanuaryEndBorrowsDecembersDays() {
        DateDifference span = DateDifference.between(new GregorianCalendar(2025, Calendar.JANUARY, 5),
                new GregorianCalendar(2024, Calendar.DECEMBER, 20));
        // The end day 5 is below the start day 20, so December's 31 days are borrowed: 5 + 31 − 20
        // = 16, with 0 whole months.
        assertEquals(0, span.months);
        assertEquals(16, span.days);
        DateDifference year = DateDifference.between(new GregorianCalendar(2025, Calendar.JANUARY, 5),
                new GregorianCalendar(2024, Calendar.JANUARY, 20));
        assertEquals(0, year.years);
        // The same borrow across a full calendar year gives 12 − 1 = 11 months and 16 days, short
        // of one year.
        assertEquals(11, year.months);
        assertEquals(16, year.days);
    }
}
