/*
 * Carries a picked address as an immutable object: four text fields set once by the constructor,
 * with getters only.
 */
package com.belrobex.belrobex.model.kecheng;

/**
 * EventBus event: the address picked in the address list, for the order form.
 */
public class EventBusSelectAddressBean {
    private String addressId;
    private String phone;
    private String name;
    private String addressInfo;

    /**
     * The argument order is id, phone, name, address text; all four are Strings, so a swapped pair
     * still compiles.
     */
    public EventBusSelectAddressBean(String addressId, String phone, String name, String addressInfo) {
        this.addressId = addressId;
        this.phone = phone;
        this.name = name;
        this.addressInfo = addressInfo;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAddressInfo() {
        return addressInfo;
    }
}
