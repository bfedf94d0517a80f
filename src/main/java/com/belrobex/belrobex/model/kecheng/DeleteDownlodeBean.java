/*
 * Wraps a list of DownloadOperator objects from the imported download SDK so the whole list
 * travels as one value. The list reference is stored as given, with no copy and no null check.
 */
package com.belrobex.belrobex.model.kecheng;

import com.bokecc.sdk.mobile.download.DownloadOperator;

import java.util.List;

public class DeleteDownlodeBean {
    List<DownloadOperator> downloadingInfos;

    public List<DownloadOperator> getDownloadingInfos() {
        return downloadingInfos;
    }

    public void setDownloadingInfos(List<DownloadOperator> downloadingInfos) {
        this.downloadingInfos = downloadingInfos;
    }

    public DeleteDownlodeBean(List<DownloadOperator> downloadingInfos) {
        this.downloadingInfos = downloadingInfos;
    }
}
