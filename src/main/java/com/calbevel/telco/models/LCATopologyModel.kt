/*
 * Declares a model type that holds no fields and defines no methods.
 */
package com.calbevel.telco.models

class LCATopologyModel {

}
