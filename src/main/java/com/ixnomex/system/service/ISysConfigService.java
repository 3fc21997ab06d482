/*
 * Declares system configuration operations: lookups by id or key, CRUD, the captcha switch, a key
 * uniqueness check and three cache actions.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.entity.SysConfig;

import java.util.List;

public interface ISysConfigService {

    SysConfig selectConfigById(Long configId);

    SysConfig selectConfigByKey(String configKey);

    /**
     * Returns only the value string rather than the whole SysConfig entity.
     */
    String selectConfigValueByKey(String configKey);

    boolean selectCaptchaEnabled();

    List<SysConfig> selectConfigList(SysConfig config);

    int insertConfig(SysConfig config);

    int updateConfig(SysConfig config);

    void deleteConfigByIds(Long[] configIds);

    /**
     * Load, clear and reset are separate void calls, so callers choose the cache action by name.
     */
    void loadingConfigCache();

    void clearConfigCache();

    void resetConfigCache();

    /**
     * Reports uniqueness of the config key as a boolean.
     */
    boolean checkConfigKeyUnique(SysConfig config);
}
