/*
 * Declares account-device operations on MPJBaseService from mybatis-plus-join rather than the
 * plain IService. It covers device listing, counts and detail, device and account updates, IP
 * listing and checks, and an account's task status as AccountTaskStatusEnum.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.enums.AccountTaskStatusEnum;
import com.ixnomex.system.domain.TkAccountDevice;
import com.ixnomex.system.domain.dto.AccountDeviceDTO;
import com.ixnomex.system.domain.vo.AccountDeviceCountVO;
import com.ixnomex.system.domain.vo.AccountDeviceVO;
import com.github.yulichang.base.MPJBaseService;

import java.util.List;

public interface ITkAccountDeviceService extends MPJBaseService<TkAccountDevice> {


    List<AccountDeviceVO> deviceList(AccountDeviceDTO query);

    AccountDeviceCountVO deviceCount();

    AccountDeviceVO deviceDetail(Long id);

    /**
     * Device and account updates both take an AccountDeviceVO and return a boolean.
     */
    boolean deviceUpdate(AccountDeviceVO device);

    List<String> ipList();

    /**
     * Checks a single IP string and returns a boolean. The companion ipList returns the IPs as
     * strings.
     */
    boolean ipCheck(String ip);

    boolean accountUpdate(AccountDeviceVO account);

    /**
     * Returns the status as an AccountTaskStatusEnum looked up by account id.
     */
    AccountTaskStatusEnum getAccountRpaTaskStatus(Long accountId);
}
