/*
 * Default web-browsing settings: one block with three target URLs, and monthly execution caps for
 * mobile and Wi-Fi that both start at zero.
 */
package sdk.network.data.remote.webbrowsing

data class WebBrowsingConfig(
    val blocks: List<WebBrowsingBlockConfig> = listOf(
        WebBrowsingBlockConfig(
            targetUrls = listOf(
                TargetUrlConfig(url = "https://www.kepler-wo.at/"),
                TargetUrlConfig(url = "http://www.blic.rs/"),
                TargetUrlConfig(url = "https://www.kurir.rs/")
            )
        )
    ),
    val maximumExecutionPerMonthMobile: Int = 0,
    val maximumExecutionPerMonthWiFi: Int = 0
)
