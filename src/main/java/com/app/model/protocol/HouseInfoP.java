/*
 * Adds six private String fields to BaseProtocol: image_url, province, city, address, house and
 * house_auth.
 */
package com.app.model.protocol;

public class HouseInfoP extends BaseProtocol {

       private String image_url;
       private String province;
        private String city;
        private String address;
        private String house;
        private String house_auth;

}
