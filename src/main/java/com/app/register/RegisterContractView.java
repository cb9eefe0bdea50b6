package com.app.register;

/**
 * Adds no methods; it is the contract type that RegisterWidget implements.
 */
public interface RegisterContractView extends RegisterContract {

}
