/*
 * An empty marker class with no fields or members.
 */
package com.selberen.module_weather.event

class UpdateWeatherEvent{
}
