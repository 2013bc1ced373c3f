package app.main;

import m5.u_2;

public class ApiClient {
    public static String baseUrl = "http://203.0.113.10:3004/";

    public static AdsSettingsApi createAdsSettingsApi() {
        // The logging interceptor is configured but never attached to a client.
        i5.a_2 logging = new i5.a_2();
        logging.d(i5.a_2.a_3.NONE);
        return new u_2.b_2().a(n5.a_2.f()).b(baseUrl).d().b(AdsSettingsApi.class);
    }
}
