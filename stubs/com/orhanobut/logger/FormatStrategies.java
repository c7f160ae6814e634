// Stand-in for the orhanobut logger's FormatStrategies factory, which the served logger 2.2.0 lacks:
// defaults() hands on to the served CsvFormatStrategy builder.
package com.orhanobut.logger;

public final class FormatStrategies {
    private FormatStrategies() {
    }

    public static CsvFormatStrategy.Builder defaults() {
        return CsvFormatStrategy.newBuilder();
    }
}
