/*
 * Holds price and player-count figures as plain strings, each with a getter and a setter. Only
 * getPlayRightNow replaces a missing value, so it can feed text display without a null check,
 * while the other getters may return null.
 */
package net.miberen.catrepair.data;

public class XSnewStream {
    /**
     * All figures are kept as text, so a caller must parse them before comparing them as numbers.
     */
    private String localPrice;
    private String lowPrice;
    private String epicprice;
    private String play24HourPeak;
    private String playRightNow;
    private String positiveReviewsPer;
    private String avg30DayPeople;

    public String getLocalPrice() {
        return localPrice;
    }

    public void setLocalPrice(String localPrice) {
        this.localPrice = localPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getEpicprice() {
        return epicprice;
    }

    public void setEpicprice(String epicprice) {
        this.epicprice = epicprice;
    }

    public String getPlay24HourPeak() {
        return play24HourPeak;
    }

    public void setPlay24HourPeak(String play24HourPeak) {
        this.play24HourPeak = play24HourPeak;
    }

    public String getPlayRightNow() {
        // Swaps null for "": a value never set gives "", while a set value such as "1200" is
        // returned unchanged.
        if(playRightNow==null){
            return "";
        }
        return playRightNow;
    }

    public void setPlayRightNow(String playRightNow) {
        this.playRightNow = playRightNow;
    }

    public String getPositiveReviewsPer() {
        return positiveReviewsPer;
    }

    public void setPositiveReviewsPer(String positiveReviewsPer) {
        this.positiveReviewsPer = positiveReviewsPer;
    }

    public String getAvg30DayPeople() {
        return avg30DayPeople;
    }

    public void setAvg30DayPeople(String avg30DayPeople) {
        this.avg30DayPeople = avg30DayPeople;
    }
}
