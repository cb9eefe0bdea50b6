package com.app.model.protocol;

/**
 * Reply of creating an order.
 */
public class ProductOrdersP extends BaseProtocol {
}
