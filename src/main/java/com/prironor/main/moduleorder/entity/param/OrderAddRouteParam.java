/*
 * Plain holder of five string values for an order route event, with a getter and setter for each.
 * There is no validation, default value or serialization logic, so every field stays null until it
 * is set.
 */
package com.prironor.main.moduleorder.entity.param;

public class OrderAddRouteParam {

    private String eventId;
    private String eventNo;
    private String eventNode;
    private String eventLog;
    /**
     * A String rather than a boolean, so any text is stored as given.
     */
    private String allowPublic;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventNo() {
        return eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventNode() {
        return eventNode;
    }

    public void setEventNode(String eventNode) {
        this.eventNode = eventNode;
    }

    public String getEventLog() {
        return eventLog;
    }

    public void setEventLog(String eventLog) {
        this.eventLog = eventLog;
    }

    public String getAllowPublic() {
        return allowPublic;
    }

    public void setAllowPublic(String allowPublic) {
        this.allowPublic = allowPublic;
    }
}
