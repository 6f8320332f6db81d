/*
 * Entity for one stored row: a nullable Long key and a checkList string, read and written by
 * CheckedServicerInfoDao. A null uid lets an insert assign the key.
 */
package com.torlenor.xiaoju.vip.model;

public class CheckedServicerInfo {

    public Long uid;

    public String checkList;

    public CheckedServicerInfo(Long uid, String checkList) {
        this.uid = uid;
        this.checkList = checkList;
    }

    public CheckedServicerInfo() {
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getCheckList() {
        return this.checkList;
    }

    public void setCheckList(String checkList) {
        this.checkList = checkList;
    }
}
