/*
 * An empty class with no fields, so an instance conveys only its type.
 */
package com.selberen.module_weather.event

class AddCityEvent
