/*
 * Serves the device-management views: it lists devices joined to the account bound to each by
 * device number, computes dashboard counts, and edits device and account rows. Proxy offers come
 * from ProxySellerApi and are written as login:password@ip:port:expiry. deviceUpdate splits that
 * string back into the stored proxy address and the expiry date, and ipList hides offers whose
 * address part is already stored on a device. Each account's RPA task status is read from Redis,
 * not the database.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.ixnomex.common.core.redis.RedisCache;
import com.ixnomex.common.enums.AccountStatus;
import com.ixnomex.common.enums.AccountTaskStatusEnum;
import com.ixnomex.common.enums.DeviceStatus;
import com.ixnomex.common.enums.TtBusinessTypeEnum;
import com.ixnomex.common.exception.ServiceException;
import com.ixnomex.common.utils.bean.BeanUtils;
import com.ixnomex.common.utils.thirdparty.ProxySellerApi;
import com.ixnomex.common.utils.thirdparty.dto.ProxySellerDTO;
import com.ixnomex.system.domain.TkAccountDevice;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.dto.AccountDeviceDTO;
import com.ixnomex.system.domain.vo.AccountDeviceCountVO;
import com.ixnomex.system.domain.vo.AccountDeviceVO;
import com.ixnomex.system.mapper.TkAccountDeviceMapper;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import com.ixnomex.system.service.ITkAccountDeviceService;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 账号设备Service业务层处理
 */
@Service
public class TkAccountDeviceServiceImpl extends MPJBaseServiceImpl<TkAccountDeviceMapper, TkAccountDevice> implements ITkAccountDeviceService {

    /**
     * Used for the account side of the joined counts and for account updates.
     */
    @Autowired
    private TkAccountInfoMapper tkAccountInfoMapper;

    /**
     * ipList and ipCheck each call it once and throw when it returns nothing.
     */
    @Autowired
    private ProxySellerApi proxySellerApi;

    /**
     * Holds the RPA task status code for each account, keyed by account id.
     */
    @Autowired
    private RedisCache redisCache;

    /**
     * @param accountDeviceDTO 账号设备请求参数
     * @return 账号设备列表
     */
    @Override
    public List<AccountDeviceVO> deviceList(AccountDeviceDTO accountDeviceDTO) {
        // The left join keeps devices that have no bound account, with the account columns null.
        // Task status, reason and time exist on both tables, so each is aliased with a device or
        // account prefix to fill separate VO fields. Each filter applies only when its DTO field
        // is non-null or non-blank. The search text sits in a bracketed group that matches device
        // number OR device name, so the OR does not loosen the other conditions.
        List<AccountDeviceVO> accountDeviceVOS = this.selectJoinList(AccountDeviceVO.class, new MPJLambdaWrapper<TkAccountDevice>()
                .selectAll(TkAccountDevice.class)
                .select(TkAccountInfo::getAccountId)
                .select(TkAccountInfo::getName)
                .select(TkAccountInfo::getAccountStatus)
                .select(TkAccountInfo::getAccountRegisterTime)
                .select(TkAccountDevice::getConnectIp)
                .selectAs(TkAccountDevice::getTaskStatus, "deviceTaskStatus")
                .selectAs(TkAccountDevice::getTaskFailReason, "deviceTaskFailReason")
                .selectAs(TkAccountDevice::getTaskTime, "deviceTaskTime")
                .selectAs(TkAccountInfo::getTaskStatus, "accountTaskStatus")
                .selectAs(TkAccountInfo::getTaskFailReason, "accountTaskFailReason")
                .selectAs(TkAccountInfo::getTaskTime, "accountTaskTime")
                .leftJoin(TkAccountInfo.class, TkAccountInfo::getDeviceNbr, TkAccountDevice::getDeviceNbr)
                .eq(Objects.nonNull(accountDeviceDTO.getDeviceStatus()), TkAccountDevice::getDeviceStatus, accountDeviceDTO.getDeviceStatus())
                .eq(Objects.nonNull(accountDeviceDTO.getDeviceTaskStatus()), TkAccountDevice::getTaskStatus, accountDeviceDTO.getDeviceTaskStatus())
                .eq(Objects.nonNull(accountDeviceDTO.getAccountTaskStatus()), TkAccountInfo::getTaskStatus, accountDeviceDTO.getAccountTaskStatus())
                .eq(Objects.nonNull(accountDeviceDTO.getAccountStatus()), TkAccountInfo::getAccountStatus, accountDeviceDTO.getAccountStatus())
                .like(Objects.nonNull(accountDeviceDTO.getConnectIp()), TkAccountDevice::getConnectIp, accountDeviceDTO.getConnectIp())
                .like(StringUtils.isNotBlank(accountDeviceDTO.getName()), TkAccountInfo::getName, accountDeviceDTO.getName())
                .and(StringUtils.isNotBlank(accountDeviceDTO.getSearchCont()),
                        qw -> qw.like(TkAccountDevice::getDeviceNbr, accountDeviceDTO.getSearchCont()).or().like(TkAccountDevice::getDeviceName, accountDeviceDTO.getSearchCont()))
                .orderByDesc(TkAccountDevice::getCreateTime));
        return accountDeviceVOS;
    }

    /**
     * @return 账号设备统计
     */
    @Override
    public AccountDeviceCountVO deviceCount() {
        //设备接入数
        AccountDeviceCountVO accountDeviceCountVO = new AccountDeviceCountVO();
        // Counts connected devices, whatever account they carry.
        int deviceNum = this.count(Wrappers.lambdaQuery(TkAccountDevice.class).eq(TkAccountDevice::getDeviceStatus, DeviceStatus.CONNECTED.getCode()));
        accountDeviceCountVO.setDeviceNum(deviceNum);
        //可用账号数
        Integer availableAccountNum = tkAccountInfoMapper.selectJoinCount(new MPJLambdaWrapper<TkAccountInfo>()
                .leftJoin(TkAccountDevice.class, TkAccountDevice::getDeviceNbr, TkAccountInfo::getDeviceNbr).eq(TkAccountDevice::getDeviceStatus, DeviceStatus.CONNECTED.getCode())
                .eq(TkAccountInfo::getAccountStatus, AccountStatus.NORMAL.getCode())
                .eq(TkAccountInfo::getDelMark, AccountStatus.NORMAL.getCode())
                .eq(TkAccountInfo::getBusinessType, TtBusinessTypeEnum.TYPE_5.getCode())
        );
        // The equality on the joined device status drops accounts with no matching device, so the
        // left join acts as an inner join. An account counts only if its device is connected, its
        // status and delete mark both equal the NORMAL code, and its business type is TYPE_5.
        accountDeviceCountVO.setAvailableAccountNum(availableAccountNum);
        //IP即将过期数
        LocalDate today = LocalDate.now();
        // BETWEEN is inclusive, so a device counts if its IP expires from today up to three days
        // ahead. For example, run on the 10th, it counts expiries on the 10th through the 13th.
        int expiredIpNum = this.count(Wrappers.lambdaQuery(TkAccountDevice.class).between(TkAccountDevice::getIpExpiredTime, today, today.plusDays(3)));
        accountDeviceCountVO.setExpiredIpNum(expiredIpNum);
        //待注册账号数
        Integer regiAccountNum = tkAccountInfoMapper.selectJoinCount(new MPJLambdaWrapper<TkAccountInfo>()
                .leftJoin(TkAccountDevice.class, TkAccountDevice::getDeviceNbr, TkAccountInfo::getDeviceNbr).eq(TkAccountDevice::getDeviceStatus, DeviceStatus.CONNECTED.getCode())
                .eq(TkAccountInfo::getAccountStatus, AccountStatus.NOT_DETECTED.getCode())
        );
        // Uses the same connected-device join to count accounts still in NOT_DETECTED status.
        accountDeviceCountVO.setRegiAccountNum(regiAccountNum);
        return accountDeviceCountVO;
    }

    /** 设备详情
     * @param id 设备ID
     * @return 设备信息*/
    @Override
    public AccountDeviceVO deviceDetail(Long id) {
        // Returns null rather than throwing when the id is unknown. Only device columns are
        // copied, so the VO's account fields stay empty.
        TkAccountDevice tkAccountDevice = this.getById(id);
        if (tkAccountDevice != null){
            AccountDeviceVO accountDeviceVO = new AccountDeviceVO();
            BeanUtils.copyProperties(tkAccountDevice,accountDeviceVO);
            return accountDeviceVO;
        }
        return null;
    }

    @Override
    public boolean deviceUpdate(AccountDeviceVO accountDeviceVO) {
        // The existing row is loaded only to confirm that it exists; an unknown id raises
        // ServiceException.
        Assert.notNull(accountDeviceVO.getId(),"设备ID不能未空");
        TkAccountDevice tkAccountDevice = this.getById(accountDeviceVO.getId());
        if (tkAccountDevice == null){
            throw new ServiceException("设备不存在");
        }
        TkAccountDevice update = new TkAccountDevice();
        // Every VO property with a matching name is copied, then the id is set again from the
        // loaded row.
        BeanUtils.copyProperties(accountDeviceVO,update);
        update.setId(tkAccountDevice.getId());
        if (StringUtils.isNotBlank(accountDeviceVO.getProxyIp())){
            // 格式为 代理地址:过期日期(yyyy-MM-dd)
            int colonIndex = accountDeviceVO.getProxyIp().lastIndexOf(":");
            // Expects login:password@ip:port:yyyy-MM-dd, and the last colon splits off the date.
            // For example, u:p@host:8080:<date> stores u:p@host:8080 as the proxy and the date as
            // the expiry. With no colon, lastIndexOf gives -1 and substring throws; a malformed
            // date makes LocalDate.parse throw.
            update.setProxyIp(accountDeviceVO.getProxyIp().substring(0,colonIndex));
            update.setIpExpiredTime(LocalDate.parse(accountDeviceVO.getProxyIp().substring(colonIndex + 1), DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        }
        return this.updateById(update);
    }


    /**
     * @return Ip列表*/
    @Override
    public List<String> ipList() {
        // Throws when the seller returns no proxies, so this method never returns an empty list
        // for that reason.
        List<ProxySellerDTO> proxySellerDTOS = proxySellerApi.proxySeller();
        if (CollectionUtils.isEmpty(proxySellerDTOS)){
            throw new ServiceException("ip list empty");
        }
        List<TkAccountDevice> deviceList = this.list();
        // Stored proxyIp values carry no expiry suffix, so offers are compared on
        // login:password@ip:port only.
        List<String> existIplist = deviceList.stream().map(val -> val.getProxyIp()).collect(Collectors.toList());
        // portSocks is parsed as a double and truncated, so 8080.0 becomes 8080 in the key. Offers
        // already on any device, or whose status is not exactly Active, are dropped. The rest get
        // :dateDnd appended so deviceUpdate can split off the expiry.
        List<String> ipList = proxySellerDTOS.stream().filter(val ->!existIplist.contains(val.getLogin() + ":" + val.getPassword() + "@"+ val.getIp() + ":" + (int) Double.parseDouble(val.getPortSocks())))
                .filter(val -> val.getStatus().equals("Active"))
                .map(val -> val.getLogin() + ":" + val.getPassword() + "@" + val.getIp() + ":" + (int) Double.parseDouble(val.getPortSocks()) + ":" + val.getDateDnd()).collect(Collectors.toList());
        return ipList;
    }

    /** ip校验
     * @param ip ip
     * @return ip是否可用*/
    @Override
    public boolean ipCheck(String ip) {
        // Unlike ipList, this does not exclude offers already used by a device, so an address that
        // is taken still passes.
        List<ProxySellerDTO> proxySellerDTOS = proxySellerApi.proxySeller();
        if (CollectionUtils.isEmpty(proxySellerDTOS)){
            throw new ServiceException("ip list empty");
        }
        List<String> ipList = proxySellerDTOS.stream()
                .filter(val -> val.getStatus().equals("Active"))
                .map(val -> val.getLogin() + ":" + val.getPassword() + "@" + val.getIp() + ":" + (int) Double.parseDouble(val.getPortSocks()) + ":" + val.getDateDnd()).collect(Collectors.toList());
        // Needs an exact match including the expiry suffix, that is, the same string ipList
        // builds.
        return ipList.contains(ip);
    }

    /** 账号信息更新
     * @param accountDeviceVO 账号信息更新数据
     * @return 更新是否成功*/
    @Override
    public boolean accountUpdate(AccountDeviceVO accountDeviceVO) {
        // Both checks throw IllegalArgumentException before any database access.
        Assert.notNull(accountDeviceVO.getAccountId(),"账号ID不能未空");
        Assert.notNull(accountDeviceVO.getAccountRegisterTime(),"账号注册不能未空");
        // Only the account id and register time are set on the entity passed to updateById.
        TkAccountInfo tkAccountInfo = new TkAccountInfo();
        tkAccountInfo.setAccountId(accountDeviceVO.getAccountId());
        tkAccountInfo.setAccountRegisterTime(accountDeviceVO.getAccountRegisterTime());
        // True when at least one row changed, false when no account matched.
        return tkAccountInfoMapper.updateById(tkAccountInfo) > 0 ? true : false;
    }

    /**活跃任务查看
     * @param accountId 账号ID
     * @return 账号任务状态*/
    @Override
    public AccountTaskStatusEnum getAccountRpaTaskStatus(Long accountId) {
        // A missing key falls back to the ACCOUNT_STATUS_0 code.
        Integer status = redisCache.getCacheObject("rpa:tk:account:task:status:" + String.valueOf(accountId));
        int code = status == null ? AccountTaskStatusEnum.ACCOUNT_STATUS_0.getCode() : status;
        // Searches the enum constants in order; a cached code that matches none makes get() throw
        // NoSuchElementException.
        AccountTaskStatusEnum statusEnum = Arrays.stream(AccountTaskStatusEnum.values())
                .filter(val -> val.getCode().intValue() == code).findFirst().get();
        return statusEnum;
    }
}
