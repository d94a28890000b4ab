/*
 * Carries the fields of one trace log record, filled either fully by the nine-argument constructor
 * or, for errors while logging, by the message-only constructor. Jackson takes JSON keys from the
 * abbreviated getter names, so a record serializes with the keys sde, ce, bce, time, md, nd,
 * inarg, rv and msg.
 */
package com.rentedex.cap.interfacetrace.log.model;

import java.io.Serializable;
import java.util.List;

public class LogVO implements Serializable {

    private long startDate;

    /**
     * These empty defaults only survive through the message-only constructor, where inputArgs and
     * returnValue stay null and startDate and time stay 0.
     */
    private String caller = "";
    private String beCalled = "";
    private double time;
    private String module = "";
    private String node = "";
    private List inputArgs;
    private String returnValue;
    private String msg;

    /**
     * Arguments map in order to start millis, caller, callee, elapsed ms, module, node, argument
     * list, return state and error message.
     */
    public LogVO(long startDate, String caller, String beCalled, double elapsedTime, String module, String node, List inputArgs, String returnValue, String errorMessage) {
        this.startDate = startDate;
        this.caller = caller;
        this.beCalled = beCalled;
        this.time = elapsedTime;
        this.module = module;
        this.node = node;
        this.inputArgs = inputArgs;
        this.returnValue = returnValue;
        this.msg = errorMessage;
    }

    public LogVO(String errorMessage) {
        this.msg = errorMessage;
    }

    public String getCe() {
        return caller;
    }

    public void setCe(String caller) {
        this.caller = caller;
    }

    public String getBce() {
        return beCalled;
    }

    public void setBce(String beCalled) {
        this.beCalled = beCalled;
    }

    public String getMd() {
        return module;
    }

    public void setMd(String module) {
        this.module = module;
    }

    public String getNd() {
        return node;
    }

    public void setNd(String node) {
        this.node = node;
    }

    /**
     * The list is stored and returned as given, so changes made through either reference show in
     * the record.
     */
    public List getInarg() {
        return inputArgs;
    }

    public void setInarg(List inputArgs) {
        this.inputArgs = inputArgs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getSde() {
        return startDate;
    }

    public void setSde(long startDate) {
        this.startDate = startDate;
    }

    public String getRv() {
        return returnValue;
    }

    public void setRv(String returnValue) {
        this.returnValue = returnValue;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }
}
