/*
 * Gives static code access to the config service: Spring constructs this component once, and its
 * constructor stores the service in a static field that getConfigValue reads.
 */
package com.ixnomex.common.utils;

import org.springframework.stereotype.Component;

import com.ixnomex.system.service.ISysConfigService;

/**
 * Static access to sys_config values, for code that is not a Spring bean (e.g. VO getters). The
 * service is set when Spring creates this component.
 */
@Component
public class ConfigUtils {

    private static ISysConfigService configService;

    /**
     * The static field is written by constructor injection, so static callers work only after
     * Spring has built this bean, and a second context would overwrite it.
     */
    public ConfigUtils(ISysConfigService configService) {
        ConfigUtils.configService = configService;
    }

    /**
     * @return the value of the sys_config entry with this key, as the config service returns it
     */
    public static String getConfigValue(String configKey) {
        if (configService == null) {
            throw new IllegalStateException("ConfigUtils is used before the Spring context has created it");
        }
        return configService.selectConfigValueByKey(configKey);
    }
}
