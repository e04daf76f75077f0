package net.miberen.catrepair.util;

/**
 * 接口环境：App 启动时选定，UtilURL 在类加载时读取当前环境的地址。
 * apiUrl 不以 "/" 结尾（调用处拼接以 "/" 开头的路径），fhYxUrl 以 "/" 结尾。
 */
public enum ApiEnvironment {
    PRODUCTION("https://api.catapp.example", "https://shop.example/"),
    TEST("https://test-api.example", "https://test-shop.example/");

    /**
     * Read by UtilURL's static fields, so it must be set before UtilURL is first loaded.
     */
    private static ApiEnvironment currentEnvironment = PRODUCTION;

    private final String apiUrl;
    private final String fhYxUrl;

    ApiEnvironment(String apiUrl, String fhYxUrl) {
        this.apiUrl = apiUrl;
        this.fhYxUrl = fhYxUrl;
    }

    public static ApiEnvironment getCurrentEnvironment() {
        return currentEnvironment;
    }

    public static void setCurrentEnvironment(ApiEnvironment environment) {
        currentEnvironment = environment;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getFhYxUrl() {
        return fhYxUrl;
    }
}
