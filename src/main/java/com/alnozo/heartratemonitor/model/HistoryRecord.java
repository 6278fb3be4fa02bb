/*
 * Holds one history row, or one period average from HistoryRepository.getAveragesByPeriod. A row
 * fills every field from its table column. An average fills only date, bpm and week, and its date
 * holds the period key or month label instead of a full timestamp.
 */
package com.alnozo.heartratemonitor.model;

public class HistoryRecord {

    private int id;
    /**
     * Stored "yyyy-MM-dd HH:mm" text for rows, or a day, month or year label for averages.
     */
    private String date;
    private int bpm;
    private int week;
    private String measureType;
    private String moodType;
    private String comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getDate() {
        return date;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public void setMoodType(String moodType) {
        this.moodType = moodType;
    }

    public int getBpm() {
        return bpm;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMeasureType() {
        return measureType;
    }

    public String getMoodType() {
        return moodType;
    }

    public String getComment() {
        return comment;
    }
}
