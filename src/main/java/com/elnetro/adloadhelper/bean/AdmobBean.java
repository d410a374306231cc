package com.elnetro.adloadhelper.bean;

/**
 * One network's placement within a config entry: the AdMob id and its priority in the race. An id
 * that the config does not give reads as "".
 */
public class AdmobBean {

    private String admob_id = "";

    private int priority;

    public String getAdmob_id() {
        return admob_id;
    }

    public void setAdmob_id(String admob_id) {
        this.admob_id = admob_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "AdmobBean{" +
                "admob_id='" + admob_id + '\'' +
                ", priority=" + priority +
                '}';
    }
}
