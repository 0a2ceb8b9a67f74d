/*
 * Stateless click action kept as the single INSTANCE. Invoking it posts a new ToWeatherEvent on
 * the default EventBus and returns Unit, leaving all handling to the subscribers of that event.
 */
package com.selberen.module_home.ui.fragment.home;

import com.selberen.library_business.proxy.main.ToWeatherEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

final class HomeFragment$WeatherTabView$2 extends Lambda implements Function0<Unit> {
    public static final HomeFragment$WeatherTabView$2 INSTANCE = new HomeFragment$WeatherTabView$2();

    HomeFragment$WeatherTabView$2() {
        super(0);
    }

    @Override
    public Unit invoke() {
        toWeather();
        return Unit.INSTANCE;
    }

    public final void toWeather() {
        EventBus.getDefault().post(new ToWeatherEvent());
    }
}
