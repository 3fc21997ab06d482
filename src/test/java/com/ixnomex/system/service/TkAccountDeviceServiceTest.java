/*
 * Tests TikTok account devices: counts, listing and updates, proxy IPs fetched from a proxy seller
 * over HTTP, and RPA task status read from Redis. Each proxy test first PUTs the seller's list as
 * JSON to the configured proxy.seller.url, then calls ipList or ipCheck. RUN comes from the clock
 * and is added to device numbers, account names and the Redis account id, so repeated runs against
 * the same database and cache do not collide. Counts are compared as before and after deltas,
 * because other rows may already exist.
 */
package com.ixnomex.system.service;

import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson2.JSON;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.AccountTaskStatusEnum;
import com.ixnomex.common.exception.ServiceException;
import com.ixnomex.system.domain.TkAccountDevice;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.dto.AccountDeviceDTO;
import com.ixnomex.system.domain.vo.AccountDeviceCountVO;
import com.ixnomex.system.domain.vo.AccountDeviceVO;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * TikTok account devices and proxy IPs (the proxy seller's list is the stand-in stubs/proxy_seller.py).
 */
@SpringBootTest
class TkAccountDeviceServiceTest {

    /**
     * Kept below 1,000,000,000, so it always parses as a long and adds to the account id base
     * without overflow.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 1_000_000_000L);

    @Autowired
    private ITkAccountDeviceService service;
    @Autowired
    private TkAccountInfoMapper accountMapper;
    @Autowired
    private RedisCache redisCache;
    @Value("${proxy.seller.url}")
    private String proxySellerUrl;

    /**
     * Saves a device with status 1 and the given proxy. A proxy set here marks that IP as assigned
     * for the ipList filtering.
     */
    private TkAccountDevice device(String nbr, String proxyIp) {
        TkAccountDevice device = new TkAccountDevice();
        device.setDeviceNbr(nbr);
        device.setDeviceName("tk1_phone");
        device.setDeviceStatus(1);
        device.setProxyIp(proxyIp);
        service.save(device);
        return device;
    }

    /**
     * Replaces the list that the proxy seller returns. The response is closed, since only the side
     * effect matters.
     */
    private void sellerHas(List<Map<String, String>> proxies) {
        HttpRequest.put(proxySellerUrl).body(JSON.toJSONString(proxies)).execute().close();
    }

    @Test
    void devicesAreCountedListedAndUpdated() {
        AccountDeviceCountVO before = service.deviceCount();
        String nbr = "tk1_dev19_" + RUN;
        TkAccountDevice device = device(nbr, null);
        // An account with status 1, delMark 1 and businessType 5 on the new device counts as one
        // more available account but not as a registered one.
        TkAccountInfo account = TkAccountInfo.builder().name("tk1_acc19_" + RUN).deviceNbr(nbr)
                .accountStatus(1).delMark(1).businessType(5).build();
        accountMapper.insert(account);

        AccountDeviceCountVO after = service.deviceCount();
        assertThat(after.getDeviceNum()).isEqualTo(before.getDeviceNum() + 1);
        assertThat(after.getAvailableAccountNum()).isEqualTo(before.getAvailableAccountNum() + 1);
        assertThat(after.getRegiAccountNum()).isEqualTo(before.getRegiAccountNum());

        AccountDeviceDTO query = new AccountDeviceDTO();
        query.setSearchCont(nbr);
        List<AccountDeviceVO> listed = service.deviceList(query);
        assertThat(listed).extracting(AccountDeviceVO::getId, AccountDeviceVO::getAccountId, AccountDeviceVO::getName)
                .containsExactly(tuple(device.getId(), account.getAccountId(), "tk1_acc19_" + RUN));
        // Adding accountStatus 0 to the same search excludes the status-1 account, so nothing is
        // listed.
        query.setAccountStatus(0);
        assertThat(service.deviceList(query)).isEmpty();

        AccountDeviceVO update = service.deviceDetail(device.getId());
        assertThat(update.getDeviceNbr()).isEqualTo(nbr);
        update.setDeviceName("tk1_phone2");
        update.setProxyIp("tk1:pw@10.1.1.1:5000:2030-01-02");
        assertThat(service.deviceUpdate(update)).isTrue();
        TkAccountDevice stored = service.getById(device.getId());
        assertThat(stored.getDeviceName()).isEqualTo("tk1_phone2");
        assertThat(stored.getProxyIp()).isEqualTo("tk1:pw@10.1.1.1:5000");
        assertThat(stored.getIpExpiredTime()).isEqualTo(LocalDate.of(2030, 1, 2));

        AccountDeviceVO registered = new AccountDeviceVO();
        registered.setAccountId(account.getAccountId());
        // A fixed instant, so the stored register time is a known value.
        registered.setAccountRegisterTime(new Date(1_700_000_000_000L));
        assertThat(service.accountUpdate(registered)).isTrue();
        assertThat(accountMapper.selectById(account.getAccountId()).getAccountRegisterTime()).isNotNull();
    }

    @Test
    void deviceAndAccountUpdatesCheckTheirInput() {
        // An unknown id gives null from deviceDetail, not an exception.
        assertThat(service.deviceDetail(100_019_999_999L)).isNull();
        AccountDeviceVO unknown = new AccountDeviceVO();
        // Update without an id is rejected as an argument error, while an id that matches no
        // device gives a ServiceException.
        assertThatThrownBy(() -> service.deviceUpdate(unknown)).isInstanceOf(IllegalArgumentException.class);
        unknown.setId(100_019_999_999L);
        assertThatThrownBy(() -> service.deviceUpdate(unknown)).isInstanceOf(ServiceException.class).hasMessage("设备不存在");
        unknown.setAccountId(100_019_999_999L);
        // accountUpdate without a register time is rejected as an argument error. With a time but
        // an unknown account it returns false.
        assertThatThrownBy(() -> service.accountUpdate(unknown)).isInstanceOf(IllegalArgumentException.class);
        unknown.setAccountRegisterTime(new Date());
        assertThat(service.accountUpdate(unknown)).isFalse();
    }

    @Test
    void proxyIpsComeFromTheSellerWithoutAssignedOrInactiveOnes() {
        device("tk1_dev19b_" + RUN, "tk1b:pw@10.1.1.2:5001");
        sellerHas(List.of(
                Map.of("ip", "10.1.1.1", "port_socks", "5000.0", "login", "tk1a", "password", "pw", "status", "Active", "date_end", "2030-01-02"),
                Map.of("ip", "10.1.1.2", "port_socks", "5001", "login", "tk1b", "password", "pw", "status", "Active", "date_end", "2030-01-03"),
                Map.of("ip", "10.1.1.3", "port_socks", "5002", "login", "tk1c", "password", "pw", "status", "Expired", "date_end", "2020-01-04")));

        assertThat(service.ipList()).containsExactly("tk1a:pw@10.1.1.1:5000:2030-01-02");
        // ipCheck accepts the assigned but active entry and refuses the inactive one, as well as a
        // string without its date.
        assertThat(service.ipCheck("tk1b:pw@10.1.1.2:5001:2030-01-03")).isTrue();
        assertThat(service.ipCheck("tk1c:pw@10.1.1.3:5002:2020-01-04")).isFalse();
        assertThat(service.ipCheck("tk1a:pw@10.1.1.1:5000")).isFalse();

        // An empty seller list makes ipList throw instead of returning an empty list.
        sellerHas(List.of());
        assertThatThrownBy(() -> service.ipList()).isInstanceOf(ServiceException.class).hasMessage("ip list empty");
    }

    @Test
    void rpaTaskStatusIsReadFromRedis() {
        long accountId = 1_019_000_000_000L + Long.parseLong(RUN);
        // The status is read from the key prefix plus the account id. Value 3 maps to
        // ACCOUNT_STATUS_3, and an id with no key maps to ACCOUNT_STATUS_0. The 60-second expiry
        // lets the key clear itself.
        redisCache.setCacheObject("rpa:tk:account:task:status:" + accountId, 3, 60, TimeUnit.SECONDS);
        assertThat(service.getAccountRpaTaskStatus(accountId)).isEqualTo(AccountTaskStatusEnum.ACCOUNT_STATUS_3);
        assertThat(service.getAccountRpaTaskStatus(accountId + 1)).isEqualTo(AccountTaskStatusEnum.ACCOUNT_STATUS_0);
    }
}
