/*
 * Reads and edits system parameters directly through SysConfigMapper, so every lookup queries
 * sys_config. Key lookups share selectConfigByKey, which the value reader, the captcha switch and
 * the uniqueness check build on. The cache-management calls throw, because there is no cache to
 * manage.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.core.domain.entity.SysConfig;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.mapper.SysConfigMapper;
import com.ixnomex.system.service.ISysConfigService;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 参数配置 服务实现类: reads and writes sys_config directly, without a cache.
 */
@Service
public class SysConfigServiceImpl implements ISysConfigService {

    @Autowired
    private SysConfigMapper sysConfigMapper;

    @Override
    public SysConfig selectConfigById(Long configId) {
        return sysConfigMapper.selectById(configId);
    }

    /**
     * @return the row with this key, or null when there is none
     */
    @Override
    public SysConfig selectConfigByKey(String configKey) {
        // LIMIT 1 stops a duplicated key from making selectOne throw; with duplicates, the row
        // returned is whichever one the database yields first.
        return sysConfigMapper.selectOne(Wrappers.<SysConfig>lambdaQuery()
                .eq(SysConfig::getConfigKey, configKey)
                .last("LIMIT 1"));
    }

    /**
     * @return the value of the row with this key, or null when there is none
     */
    @Override
    public String selectConfigValueByKey(String configKey) {
        SysConfig config = selectConfigByKey(configKey);
        return config == null ? null : config.getConfigValue();
    }

    /**
     * The key sys.account.captchaEnabled; captcha is on unless its value is "false" (also on when the
     * key is missing).
     */
    @Override
    public boolean selectCaptchaEnabled() {
        String value = selectConfigValueByKey("sys.account.captchaEnabled");
        // Blank or missing means enabled. Otherwise only a value that parses as true enables it:
        // "TRUE" or " true " enable captcha, while "false", "no" or "1" disable it.
        return StringUtils.isBlank(value) || Boolean.parseBoolean(value.trim());
    }

    /**
     * Filters by configKey (contains) when it is given, in configId order.
     */
    @Override
    public List<SysConfig> selectConfigList(SysConfig config) {
        // A null config or a blank key lists every row, because the like condition is added only
        // when the key has text.
        String configKey = config == null ? null : config.getConfigKey();
        return sysConfigMapper.selectList(Wrappers.<SysConfig>lambdaQuery()
                .like(StringUtils.isNotBlank(configKey), SysConfig::getConfigKey, configKey)
                .orderByAsc(SysConfig::getConfigId));
    }

    @Override
    public int insertConfig(SysConfig config) {
        return sysConfigMapper.insert(config);
    }

    @Override
    public int updateConfig(SysConfig config) {
        return sysConfigMapper.updateById(config);
    }

    @Override
    public void deleteConfigByIds(Long[] configIds) {
        // Deletes by primary key in one statement. A null array fails in Arrays.asList before the
        // mapper is reached.
        sysConfigMapper.deleteBatchIds(Arrays.asList(configIds));
    }

    @Override
    public void loadingConfigCache() {
        throw new UnsupportedOperationException("no config cache: sys_config is read directly on each call");
    }

    @Override
    public void clearConfigCache() {
        throw new UnsupportedOperationException("no config cache: sys_config is read directly on each call");
    }

    @Override
    public void resetConfigCache() {
        throw new UnsupportedOperationException("no config cache: sys_config is read directly on each call");
    }

    /**
     * @return true when no other row (another configId) has this configKey
     */
    @Override
    public boolean checkConfigKeyUnique(SysConfig config) {
        SysConfig existing = selectConfigByKey(config.getConfigKey());
        // A matching configId means the row found is the one being edited, so an edit may keep its
        // own key. A new config with a null id and a taken key gives false.
        return existing == null || Objects.equals(existing.getConfigId(), config.getConfigId());
    }
}
