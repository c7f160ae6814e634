/*
 * Accepts every log call regardless of priority or tag and hands it to a format strategy built
 * from the default settings.
 */
package com.orhanobut.logger;

public class FormatStrategyLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public FormatStrategyLogAdapter() {
        this.formatStrategy = FormatStrategies.defaults().build();
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
