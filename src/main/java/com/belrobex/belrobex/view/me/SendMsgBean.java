package com.belrobex.belrobex.view.me;

import com.belrobex.belrobex.model.me.MsgDetailsBean;

/**
 * Reply of sending a feedback message: the stored message, in the shape of the conversation's messages.
 */
public class SendMsgBean {
    private int code;
    private MsgDetailsBean.DataBean data;

    public int getCode() {
        return code;
    }

    public MsgDetailsBean.DataBean getData() {
        return data;
    }
}
