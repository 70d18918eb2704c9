package com.galnonia.beenlovememory.models;

/**
 * A daily reminder, kept as JSON in KEY_LOCAL_ALARMS. alarmID is the PendingIntent request code,
 * the trigger time cut to an int the way NotificationHelper cuts it; alarmTime is "HH:mm" and
 * alarmTimeAM_PM the same time as shown ("hh:mm a").
 */
public class AlarmItem {

    public int alarmID;
    public boolean alarmOn;
    /**
     * The time strings start as "" rather than null, so a new item serialises empty times.
     */
    public String alarmTime = "";
    public int hour;
    public int minute;
    public String alarmTimeAM_PM = "";

    public AlarmItem() {
    }

    public int getAlarmID() {
        return alarmID;
    }

    /**
     * Only the low 32 bits are kept. For example, 4,294,967,297 (2^32 + 1) becomes 1, and larger
     * values can turn negative.
     */
    public void setAlarmID(long alarmID) {
        this.alarmID = (int) alarmID;
    }

    public boolean isAlarmOn() {
        return alarmOn;
    }

    public void setAlarmOn(boolean alarmOn) {
        this.alarmOn = alarmOn;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getAlarmTimeAM_PM() {
        return alarmTimeAM_PM;
    }

    public void setAlarmTimeAM_PM(String alarmTimeAM_PM) {
        this.alarmTimeAM_PM = alarmTimeAM_PM;
    }
}
