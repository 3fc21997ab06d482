/*
 * Manages account and shop cookie records: it lists accounts, shops and their cookies with
 * optional filters, adds or edits one account or shop together with its cookie row, and
 * bulk-imports accounts from a spreadsheet. Single adds and edits write an info row and then a
 * cookie row inside one Spring transaction, and every cookie written gets the to-be-tested status.
 * The import streams rows through an EasyExcel listener, which validates each row, collects
 * messages in a shared error set and writes valid rows in batches of 1000 through a MyBatis batch
 * session. When reading ends, any collected messages are joined and thrown as one exception;
 * otherwise the upload returns success.
 */
package com.ixnomex.system.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.converters.ReadConverterContext;
import com.alibaba.excel.exception.ExcelDataConvertException;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.alibaba.excel.read.listener.ReadListener;
import com.alibaba.excel.util.ListUtils;
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.enums.ContactChannelEnum;
import com.ixnomex.common.enums.CookieStatus;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.utils.Check;
import com.ixnomex.common.utils.Null;
import com.ixnomex.common.utils.SecurityUtils;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.system.domain.TkAccountCookie;
import com.ixnomex.system.domain.TkAccountCookieData;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.TtShopCookie;
import com.ixnomex.system.domain.TtShopInfo;
import com.ixnomex.system.domain.dto.TkAccountCookieDTO;
import com.ixnomex.system.domain.dto.TkCookieManageQueryPageDTO;
import com.ixnomex.system.domain.dto.TtShopCookieDTO;
import com.ixnomex.system.mapper.TkAccountCookieDataMapper;
import com.ixnomex.system.mapper.TkAccountCookieMapper;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import com.ixnomex.system.mapper.TtShopCookieMapper;
import com.ixnomex.system.mapper.TtShopInfoMapper;
import com.ixnomex.system.service.CookieManageService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Keeps no per-request state in fields: batchUpload holds its sets and maps as locals captured by
 * the anonymous listener, so separate uploads never share error or duplicate sets.
 */
@Service
public class CookieManageServiceImpl implements CookieManageService {

    private static final Logger log = LoggerFactory.getLogger(CookieManageServiceImpl.class);

    /* ************************************************************************************************************
                                                    Autowired
       ************************************************************************************************************/
    @Autowired
    private SqlSessionFactory sqlSessionFactory;
    @Autowired
    private TkAccountCookieMapper tkAccountCookieMapper;
    /**
     * Also used inside the import's saveData for account lookups and writes, which therefore run
     * outside that method's batch session.
     */
    @Autowired
    private TkAccountInfoMapper tkAccountInfoMapper;
    @Autowired
    private TtShopCookieMapper ttShopCookieMapper;
    @Autowired
    private TtShopInfoMapper ttShopInfoMapper;
    /**
     * saveData declares a local of the same name bound to its batch session, so this field serves
     * only getExpireCookieList.
     */
    @Autowired
    private TkAccountCookieDataMapper tkAccountCookieDataMapper;

    @Override
    public List<TkAccountCookieDTO> getTkAccountCookieList(TkCookieManageQueryPageDTO tkCookieManageQueryPageDTO) {
        // Starts from the account table and left-joins cookie rows by accountId, keeping only
        // cookies whose status is above 0 and, when given, whose business type matches. Those two
        // filters sit in the join condition, so an account with no matching cookie still comes
        // back, with null cookie id and status. The other filters narrow the accounts themselves:
        // exact account type and device number, and a LIKE match of accountName against username.
        // name and username are also copied into the DTO's account and accountName fields.
        return tkAccountInfoMapper.selectJoinList(TkAccountCookieDTO.class, new MPJLambdaWrapper<TkAccountInfo>()
                .select(TkAccountCookie::getAccountStatus)
                .select(TkAccountCookie::getId)
                .select(TkAccountInfo::getDeviceNbr,
                        TkAccountInfo::getName,
                        TkAccountInfo::getUsername,
                        TkAccountInfo::getAccountType,
                        TkAccountInfo::getCreateTime,
                        TkAccountInfo::getBusinessType,
                        TkAccountInfo::getDailyAllowedMsgNumber)
                .selectAs(TkAccountInfo::getName, TkAccountCookieDTO::getAccount)
                .selectAs(TkAccountInfo::getUsername, TkAccountCookieDTO::getAccountName)
                .leftJoin(TkAccountCookie.class, b -> b.eq(TkAccountCookie::getAccountId, TkAccountInfo::getAccountId)
                        .gt(TkAccountCookie::getAccountStatus, 0)
                        .eq(Objects.nonNull(tkCookieManageQueryPageDTO) && Objects.nonNull(tkCookieManageQueryPageDTO.getBusinessType()), TkAccountCookie::getBusinessType, tkCookieManageQueryPageDTO.getBusinessType())
                        )
                .eq(Objects.nonNull(tkCookieManageQueryPageDTO) && Objects.nonNull(tkCookieManageQueryPageDTO.getAccountType()), TkAccountInfo::getAccountType, tkCookieManageQueryPageDTO.getAccountType())
                .eq(Objects.nonNull(tkCookieManageQueryPageDTO) && StringUtils.isNotEmpty(tkCookieManageQueryPageDTO.getDeviceNbr()), TkAccountInfo::getDeviceNbr, tkCookieManageQueryPageDTO.getDeviceNbr())
                .like(Objects.nonNull(tkCookieManageQueryPageDTO) && StringUtils.isNotEmpty(tkCookieManageQueryPageDTO.getAccountName()), TkAccountInfo::getUsername, tkCookieManageQueryPageDTO.getAccountName())
        );
    }

    @Override
    public List<TkAccountInfo> getTkAccountInfoList(TkCookieManageQueryPageDTO tkCookieManageQueryPageDTO) {
        // Single-table query in which each filter is added only when its value is present, so a
        // query object with every field null returns all accounts. Unlike the joined list,
        // accountName is matched here against name, not username.
        return tkAccountInfoMapper.selectList(Wrappers.<TkAccountInfo>lambdaQuery()
                .eq(Objects.nonNull(tkCookieManageQueryPageDTO) && Objects.nonNull(tkCookieManageQueryPageDTO.getAccountType()), TkAccountInfo::getAccountType, tkCookieManageQueryPageDTO.getAccountType())
                .eq(Objects.nonNull(tkCookieManageQueryPageDTO) && Objects.nonNull(tkCookieManageQueryPageDTO.getBusinessType()), TkAccountInfo::getBusinessType, tkCookieManageQueryPageDTO.getBusinessType())
                .like(Objects.nonNull(tkCookieManageQueryPageDTO) && StringUtils.isNotEmpty(tkCookieManageQueryPageDTO.getAccountName()), TkAccountInfo::getName, tkCookieManageQueryPageDTO.getAccountName())
        );
    }

    @Override
    public List<TtShopInfo> getTtShopInfoList(TkCookieManageQueryPageDTO tkCookieManageQueryPageDTO) {
        // Same optional-filter pattern for shops: exact businessType, and accountName as a LIKE on
        // shopName.
        return ttShopInfoMapper.selectList(Wrappers.<TtShopInfo>lambdaQuery()
                .eq(Objects.nonNull(tkCookieManageQueryPageDTO) && Objects.nonNull(tkCookieManageQueryPageDTO.getBusinessType()), TtShopInfo::getBusinessType, tkCookieManageQueryPageDTO.getBusinessType())
                .like(Objects.nonNull(tkCookieManageQueryPageDTO) && StringUtils.isNotEmpty(tkCookieManageQueryPageDTO.getAccountName()), TtShopInfo::getShopName, tkCookieManageQueryPageDTO.getAccountName())
        );
    }

    @Override
    public TkAccountInfo getTkAccountCookieInfo(Long accountId) {
        // Primary-key lookup; the result is null when no account has that id.
        return tkAccountInfoMapper.selectById(accountId);
    }

    @Override
    public List<TtShopCookie> getTtkShopCookieList(TkCookieManageQueryPageDTO tkCookieManageQueryPageDTO) {
        // Selects only the cookie columns, left-joined from the shop table on shopId. A shop with
        // no cookie row yields an object whose fields are all null. The businessType filter is in
        // the WHERE clause on the cookie table, so when it is set those empty rows drop out.
        return ttShopInfoMapper.selectJoinList(TtShopCookie.class, new MPJLambdaWrapper<TtShopInfo>()
                .selectAll(TtShopCookie.class)
                .leftJoin(TtShopCookie.class, TtShopCookie::getShopId, TtShopInfo::getShopId)
                .eq(Objects.nonNull(tkCookieManageQueryPageDTO) && Objects.nonNull(tkCookieManageQueryPageDTO.getBusinessType()), TtShopCookie::getBusinessType, tkCookieManageQueryPageDTO.getBusinessType())
        );
    }
    @Override
    public TtShopInfo getTtkShopCookieInfo(Long shopId) {
        return ttShopInfoMapper.selectById(shopId);
    }
    @Transactional(rollbackFor = Exception.class)
    @Override
    public R addTkAccountCookie(TkAccountCookieDTO tkAccountCookieDTO) {
        // Each Check.of call takes a message and a condition. The first condition is true for
        // account type 0 with an empty device number. The second is true for type 0 with a device
        // number longer than 128 characters. The third is true when the business type is not 3,
        // the channel is not the WHATS_APP code and the cookie is empty, so those two cases are
        // exempt from the cookie condition.
        Check.of("设备号不能为空！", Objects.nonNull(tkAccountCookieDTO) && StringUtils.isEmpty(tkAccountCookieDTO.getDeviceNbr())
                && Objects.equals(tkAccountCookieDTO.getAccountType(), 0));
        Check.of("设备号-长度不能超过128个字符！", Objects.equals(tkAccountCookieDTO.getAccountType(), 0)
                && tkAccountCookieDTO.getDeviceNbr().length() > 128);
        Check.of("cookie-不能为空！", !Objects.equals(tkAccountCookieDTO.getBusinessType(), 3)
                && !Objects.equals(tkAccountCookieDTO.getAccountType(), ContactChannelEnum.WHATS_APP.getCode())
                && StringUtils.isEmpty(tkAccountCookieDTO.getCookie())
        );
        // Returns a failure before any write when an account already has the same name, username
        // and account type, or when a shop's name equals both the account and the accountName
        // values.
        if (Objects.nonNull(tkAccountInfoMapper.selectOne(Wrappers.<TkAccountInfo>lambdaQuery()
                .eq(TkAccountInfo::getName, tkAccountCookieDTO.getAccount())
                .eq(TkAccountInfo::getUsername, tkAccountCookieDTO.getAccountName())
                .eq(TkAccountInfo::getAccountType, tkAccountCookieDTO.getAccountType())
                ))
                || Objects.nonNull(ttShopInfoMapper.selectOne(Wrappers.<TtShopInfo>lambdaQuery()
                .eq(TtShopInfo::getShopName, tkAccountCookieDTO.getAccount())
                .eq(TtShopInfo::getShopName, tkAccountCookieDTO.getAccountName())))
        ){
            return R.fail("账号ID重复，请重新输入！");
        }
        // name goes through String.valueOf, so a null account is stored as the text "null"; the
        // new row carries no accountId until the insert below fills it.
        TkAccountInfo tkAccountInfoInsertEntity = TkAccountInfo.builder()
                .name(String.valueOf(tkAccountCookieDTO.getAccount()))
                .username(tkAccountCookieDTO.getAccountName())
                .accountType(tkAccountCookieDTO.getAccountType())
                .businessType(tkAccountCookieDTO.getBusinessType())
                .deviceNbr(tkAccountCookieDTO.getDeviceNbr())
                .dailyAllowedMsgNumber(Null.ofInt(tkAccountCookieDTO::getDailyAllowedMsgNumber))
                .build();
        // The account must be inserted first because the cookie row is keyed by the accountId the
        // insert places on the entity. If either insert reports 0 rows, R.fail() is returned
        // without throwing.
        if (tkAccountInfoMapper.insert(tkAccountInfoInsertEntity) > 0) {
            // A new cookie starts in the to-be-tested status and takes the same business type as
            // its account.
            if (tkAccountCookieMapper.insert(TkAccountCookie.builder()
                    .accountId(tkAccountInfoInsertEntity.getAccountId())
                    .cookie(tkAccountCookieDTO.getCookie())
                    .businessType(tkAccountCookieDTO.getBusinessType())
                    .accountStatus(CookieStatus.TO_BE_TEST.getCode())
                    .build()) > 0) {
                return R.ok();
            }
        }
        return R.fail();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public R addTtShopCookie(TtShopCookieDTO ttShopCookieDTO) {
        // Duplicate: an account with the same name, username and type, or a shop with the same
        // shop id (the account field) and shop name.
        if (Objects.nonNull(tkAccountInfoMapper.selectOne(Wrappers.<TkAccountInfo>lambdaQuery()
                .eq(TkAccountInfo::getName, ttShopCookieDTO.getAccount())
                .eq(TkAccountInfo::getUsername, ttShopCookieDTO.getAccountName())
                .eq(TkAccountInfo::getAccountType, ttShopCookieDTO.getAccountType())
        ))
                || Objects.nonNull(ttShopInfoMapper.selectOne(Wrappers.<TtShopInfo>lambdaQuery()
                .eq(TtShopInfo::getShopId, ttShopCookieDTO.getAccount())
                .eq(TtShopInfo::getShopName, ttShopCookieDTO.getAccountName())))
        ){
            return R.fail("账号ID重复，请重新输入！");
        }
        // The account text becomes the numeric shopId, so a non-numeric value throws
        // NumberFormatException here before anything is written. accountName fills both shopName
        // and shopUsername, and principalName is the logged-in user's name from SecurityUtils.
        TtShopInfo ttShopInfo = TtShopInfo.builder()
                .shopId(Long.valueOf(ttShopCookieDTO.getAccount()))
                .shopName(ttShopCookieDTO.getAccountName())
                .shopUsername(ttShopCookieDTO.getAccountName())
                .principalName(SecurityUtils.getUsername())
                .businessType(ttShopCookieDTO.getBusinessType())
                .build();
        // Shop first, then its cookie row under the same shopId, starting as to-be-tested. No
        // business type is set on this cookie row, while updateTtShopCookie does set one.
        if (ttShopInfoMapper.insert(ttShopInfo) > 0) {
            if (ttShopCookieMapper.insert(TtShopCookie.builder()
                    .shopId(ttShopInfo.getShopId())
                    .cookie(ttShopCookieDTO.getCookie())
                    .cookieStatus(CookieStatus.TO_BE_TEST.getCode())
                    .build()) > 0) {
                return R.ok();
            }
        }
        return R.fail();
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public R updateTkAccountCookie(TkAccountCookieDTO tkAccountCookieDTO) {
        // Repeats the two device-number checks from addTkAccountCookie but not the cookie check.
        Check.of("设备号不能为空！", Objects.nonNull(tkAccountCookieDTO) && StringUtils.isEmpty(tkAccountCookieDTO.getDeviceNbr())
                && Objects.equals(tkAccountCookieDTO.getAccountType(), 0));
        Check.of("设备号-长度不能超过128个字符！", Objects.equals(tkAccountCookieDTO.getAccountType(), 0)
                && tkAccountCookieDTO.getDeviceNbr().length() > 128);
        // The account is located by name and username only; account type plays no part, unlike in
        // the add path.
        TkAccountInfo tkAccountInfo = tkAccountInfoMapper.selectOne(Wrappers.<TkAccountInfo>lambdaQuery()
                .eq(TkAccountInfo::getName, tkAccountCookieDTO.getAccount())
                .eq(TkAccountInfo::getUsername, tkAccountCookieDTO.getAccountName()));
        if (Objects.nonNull(tkAccountInfo)) {
            // Updates device number, business type and daily message limit on every account row
            // with that name and username. When no account matches, nothing is written and the
            // method falls through to R.fail().
            tkAccountInfoMapper.update(TkAccountInfo.builder()
                    .deviceNbr(tkAccountCookieDTO.getDeviceNbr())
                    .businessType(tkAccountCookieDTO.getBusinessType())
                    .dailyAllowedMsgNumber(Null.ofInt(tkAccountCookieDTO::getDailyAllowedMsgNumber))
                    .build(), Wrappers.<TkAccountInfo>lambdaUpdate()
                    .eq(TkAccountInfo::getName, tkAccountCookieDTO.getAccount())
                    .eq(TkAccountInfo::getUsername, tkAccountCookieDTO.getAccountName()));
            // The cookie row is matched by the accountId found above. Every edit resets it to
            // to-be-tested so it is checked again, and success depends on this update alone.
            if (tkAccountCookieMapper.update(TkAccountCookie.builder()
                    .cookie(tkAccountCookieDTO.getCookie())
                    .accountStatus(CookieStatus.TO_BE_TEST.getCode())
                    .businessType(tkAccountCookieDTO.getBusinessType())
                    .build(), Wrappers.<TkAccountCookie>lambdaUpdate()
                    .eq(TkAccountCookie::getAccountId, tkAccountInfo.getAccountId())
            ) > 0) {
                return R.ok();
            }
        }
        return R.fail();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public R updateTtShopCookie(TtShopCookieDTO ttShopCookieDTO) {
        // Matches cookie rows whose shopId equals the DTO's account value; the shop info row is
        // left as it is. Any change resets the status to to-be-tested, and zero matched rows gives
        // R.fail().
        if (ttShopCookieMapper.update(TtShopCookie.builder()
                .cookie(ttShopCookieDTO.getCookie())
                .cookieStatus(CookieStatus.TO_BE_TEST.getCode())
                .businessType(ttShopCookieDTO.getBusinessType())
                .build(), Wrappers.<TtShopCookie>lambdaUpdate()
                .eq(TtShopCookie::getShopId, ttShopCookieDTO.getAccount())) > 0) {
            return R.ok();
        }
        return R.fail();
    }

    @Override
    public R batchUpload(MultipartFile file) throws IOException {
        // Case-sensitive suffix test on the uploaded file name: "a.xlsx" passes and "a.XLSX" is
        // rejected.
        if (!file.getOriginalFilename().endsWith("xls") &&
                !file.getOriginalFilename().endsWith("xlsx")) {
            throw new BaseException("您的文件格式不正确！仅允许导入xls或xlsx格式文件");
        }
        log.info("开始上传...");
        StringBuffer errorMsg = new StringBuffer();
        // Shared by every listener callback and by saveData. Because it is a Set, identical
        // messages appear only once, such as the duplicate-column message produced by many rows.
        Set<String> errorSet = new HashSet<>();
        Map<Integer, String> columnNames = new HashMap<>();
        // These sets hold every name and username seen so far in the sheet, including those from
        // rows that failed other checks, so a value is reported as a duplicate whenever it appears
        // a second time anywhere in the file.
        Set<String> nameSet = new HashSet<>();
        Set<String> usernameSet = new HashSet<>();
        // Maximum length per header name, in the shape verifyColumnDataSize takes; the listener's
        // inline length checks use the same limits.
        Map<String, Integer> columnElement = new HashMap<String, Integer>() {
            {
                put("acc_id", 20);
                put("id", 20);
                put("group", 30);
                put("name", 50);
                put("remark", 50);
                put("tags", 50);
                put("tab", 50);
                put("platform", 300);
                put("username", 50);
                put("password", 50);
                put("fakey", 100);
                put("proxytype", 20);
                put("ipchecker", 20);
                put("proxy", 100);
                put("proxyurl", 20);
                put("proxyid", 30);
                put("ip", 30);
                put("countrycode", 20);
                put("regioncode", 30);
                put("citycode", 20);
                put("resolution", 30);
            }
        };

        // Zero-based column positions mapped to header names. For example, index 3 is the fourth
        // column, name, which matches the column number 4 used in the listener's name messages.
        Map<Integer, String> columnMap = new HashMap<Integer, String>() {
            {
                put(3, "name");
                put(8, "username");
                put(9, "password");
                put(11, "cookie");
                put(12, "proxytype");
                put(14, "proxy");
                put(23, "businesstype");
            }
        };
        // EasyExcel maps each data row onto TkAccountCookieData and drives this listener:
        // invokeHead for the header row, hasNext and invoke while reading rows, onException when a
        // cell cannot be converted, and doAfterAllAnalysed once at the end.
        EasyExcel.read(file.getInputStream(), TkAccountCookieData.class, new ReadListener<TkAccountCookieData>() {
                    public static final int BATCH_COUNT = 1000;
                    // Valid rows wait here until 1000 have gathered. After each save a fresh list
                    // replaces this one so no row is written twice.
                    private List<TkAccountCookieData> cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);

                    @Override
                    public void invoke(TkAccountCookieData tkAccountCookieData, AnalysisContext analysisContext) {
                        // Every check below runs even after one fails, so a single row can add
                        // several messages; verifyFlag only records whether any of them failed.
                        boolean verifyFlag = true;
                        // Required columns are name, username, password, cookie, proxytype and
                        // proxy. getCurrentRowNum is zero-based with the header at 0, so the first
                        // data row, index 1, is reported as row 2. Column numbers are the
                        // one-based positions in the expected header.
                        if (StringUtils.isEmpty(tkAccountCookieData.getName())) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "4", "列【", "name", "】为空.提示：", "name", "不能为空"));
                            verifyFlag = false;
                        }
                        if (StringUtils.isEmpty(tkAccountCookieData.getUsername())) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "9", "列【", "username", "】为空.提示：", "username", "不能为空"));
                            verifyFlag = false;
                        }
                        if (StringUtils.isEmpty(tkAccountCookieData.getPassword())) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "10", "列【", "password", "】为空.提示：", "password", "不能为空"));
                            verifyFlag = false;
                        }
                        if (StringUtils.isEmpty(tkAccountCookieData.getCookie())) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "12", "列【", "cookie", "】为空.提示：", "cookie", "不能为空"));
                            verifyFlag = false;
                        }
                        if (StringUtils.isEmpty(tkAccountCookieData.getProxyType())) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "13", "列【", "proxytype", "】为空.提示：", "proxytype", "不能为空"));
                            verifyFlag = false;
                        }
                        if (StringUtils.isEmpty(tkAccountCookieData.getProxy())) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "15", "列【", "proxy", "】为空.提示：", "proxy", "不能为空"));
                            verifyFlag = false;
                        }

                        // Length limits. String.valueOf turns a null cell into "null", which is
                        // four characters, so an empty optional column passes every limit.
                        // Example: a 25-character acc_id at row index 4 adds the row 5, column 1
                        // message and keeps the row out of the cache.
                        if (String.valueOf(tkAccountCookieData.getAccId()).length() > 20) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "1", "列【", "acc_id", "】长度不能超过", "20", "个字符"));
                            verifyFlag = false;
                        }

                        if (String.valueOf(tkAccountCookieData.getId()).length() > 20) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "2", "列【", "id", "】长度不能超过", "20", "个字符"));
                            verifyFlag = false;
                        }

                        if (String.valueOf(tkAccountCookieData.getGroup()).length() > 30) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "3", "列【", "group", "】长度不能超过", "30", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getName()).length() > 50) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "4", "列【", "name", "】长度不能超过", "50", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getRemark()).length() > 50) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "5", "列【", "remark", "】长度不能超过", "50", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getTags()).length() > 50) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "6", "列【", "tags", "】长度不能超过", "50", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getTab()).length() > 50) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "7", "列【", "tab", "】长度不能超过", "50", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getPlatform()).length() > 300) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "8", "列【", "platform", "】长度不能超过", "300", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getUsername()).length() > 50) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "9", "列【", "username", "】长度不能超过", "50", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getPassword()).length() > 50) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "10", "列【", "password", "】长度不能超过", "50", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getFakey()).length() > 100) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "11", "列【", "fakey", "】长度不能超过", "100", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getProxyType()).length() > 20) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "13", "列【", "proxytype", "】长度不能超过", "20", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getIpChecker()).length() > 20) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "14", "列【", "ipchecker", "】长度不能超过", "20", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getProxy()).length() > 100) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "15", "列【", "proxy", "】长度不能超过", "100", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getProxyUrl()).length() > 20) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "16", "列【", "proxyurl", "】长度不能超过", "20", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getProxyId()).length() > 30) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "17", "列【", "proxyid", "】长度不能超过", "30", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getIp()).length() > 30) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "18", "列【", "ip", "】长度不能超过", "30", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getCountryCode()).length() > 20) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "19", "列【", "countrycode", "】长度不能超过", "20", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getRegionCode()).length() > 30) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "20", "列【", "regioncode", "】长度不能超过", "30", "个字符"));
                            verifyFlag = false;
                        }
                        if (String.valueOf(tkAccountCookieData.getCityCode()).length() > 20) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "21", "列【", "citycode", "】长度不能超过", "20", "个字符"));
                            verifyFlag = false;
                        }
                        // resolution is reported as column 23 because column 22 holds ua, which
                        // has no length check.
                        if (String.valueOf(tkAccountCookieData.getResolution()).length() > 30) {
                            errorSet.add(StringUtils.plus("第", String.valueOf(analysisContext.getCurrentRowNum() + 1), "行第", "23", "列【", "resolution", "】长度不能超过", "30", "个字符"));
                            verifyFlag = false;
                        }
                        // Both uniqueness calls run before the flags are combined, so a row's
                        // values are recorded even when the row is rejected. A row is cached only
                        // when all three flags are true.
                        boolean nameFlag = verifyUniqueColumn("name", tkAccountCookieData.getName(), nameSet, errorSet);
                        boolean usernameFlag = verifyUniqueColumn("username", tkAccountCookieData.getUsername(), usernameSet, errorSet);
                        if (nameFlag && usernameFlag && verifyFlag) {
                            cachedDataList.add(tkAccountCookieData);
                            // Writing every 1000 valid rows keeps memory bounded for large sheets.
                            if (cachedDataList.size() >= BATCH_COUNT) {
                                saveData();
                                cachedDataList = ListUtils.newArrayListWithExpectedSize(BATCH_COUNT);
                            }
                        }
                    }

                    // Counts the calls to hasNext; doAfterAllAnalysed treats a count of exactly 1
                    // as a sheet with no data rows.
                    private int readRowCount = 0;

                    @Override
                    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                        if (readRowCount == 1) {
                            errorSet.add("上传的文件数据不能为空！请重新填写再上传");
                        }
                        // Writes the final partial batch. If the cache is empty, saveData still
                        // opens, commits and closes a session but writes nothing.
                        saveData();
                    }

                    @Override
                    public boolean hasNext(AnalysisContext context) {
                        // The counter is raised before deferring to the default, which decides
                        // whether reading continues.
                        readRowCount++;
                        return ReadListener.super.hasNext(context);
                    }

                    @Override
                    public void onException(Exception exception, AnalysisContext context) {
                        // On a conversion failure, the row and column indexes from the exception
                        // are added to errorSet. In every case a BaseException is then thrown,
                        // which stops the read; the exception leaves doRead, so the message join
                        // after it does not run and the caller sees this message instead.
                        log.error("解析失败，但是继续解析下一行:{}", exception.getMessage());
                        if (exception instanceof ExcelDataConvertException) {
                            ExcelDataConvertException excelDataConvertException = (ExcelDataConvertException) exception;
                            log.error("第{}行，第{}列解析异常，数据为:{}", excelDataConvertException.getRowIndex(), excelDataConvertException.getColumnIndex(), excelDataConvertException.getCellData());
                            errorSet.add(StringUtils.plus("第", String.valueOf(excelDataConvertException.getRowIndex()), "行，第", String.valueOf(excelDataConvertException.getColumnIndex()), "列解析异常，数据为:{}", String.valueOf(excelDataConvertException.getCellData())));
                        }
                        throw new BaseException(exception.getMessage());
                    }

                    @Override
                    public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                        // Header texts are taken in the map's iteration order and must match these
                        // 24 names exactly and in this order. A missing, extra, renamed or
                        // reordered column aborts the upload before any data row is handled.
                        List<String> collect = headMap.entrySet().stream().map(entry -> entry.getValue().getStringValue()).collect(Collectors.toList());
                        if (!areListsEqual(collect, Arrays.asList(new String[]{"acc_id", "id", "group", "name", "remark", "tags", "tab", "platform", "username", "password", "fakey", "cookie", "proxytype", "ipchecker", "proxy", "proxyurl", "proxyid", "ip", "countrycode", "regioncode", "citycode", "ua", "resolution", "businesstype"}))) {
                            throw new BaseException("表头顺序不正确或表头名缺失");
                        }
                    }

                    // Order-sensitive, element-by-element comparison; a null list or a size
                    // mismatch counts as unequal.
                    public boolean areListsEqual(List<String> list1, List<String> list2) {
                        if (list1 == null || list2 == null || list1.size() != list2.size()) {
                            return false;
                        }
                        for (int i = 0; i < list1.size(); i++) {
                            if (!list1.get(i).equals(list2.get(i))) {
                                return false;
                            }
                        }
                        return true;
                    }

                    /* ************************************************************************************************************
                                                                   逻辑处理
                       ************************************************************************************************************/
                    /**
                     * 将解析到的数据保存到数据库中
                     */
                    private void saveData() {
                        // A batch executor with auto-commit off holds the data and cookie
                        // statements until commit or flushStatements. Each call opens its own
                        // session, so every batch of up to 1000 rows commits independently.
                        SqlSession sqlSession = sqlSessionFactory.openSession(ExecutorType.BATCH, false); // 获取批量方式的sqlSession
                        TkAccountCookieDataMapper tkAccountCookieDataMapper = sqlSession.getMapper(TkAccountCookieDataMapper.class); // 获取批量方式的mapper
                        TkAccountCookieMapper tkAccountCookieMapper = sqlSession.getMapper(TkAccountCookieMapper.class);
                        TkAccountInfoMapper tkAccountInfoBatchMapper = sqlSession.getMapper(TkAccountInfoMapper.class);
                        try {
                            // Writes happen only while no error has been recorded. Errors from
                            // earlier rows remain in errorSet, so after the first bad row no later
                            // batch is saved. Batches committed before that stay in place, and the
                            // upload still ends with the error exception.
                            if (errorSet.isEmpty()) {
                                for (TkAccountCookieData tkAccountCookieData : cachedDataList) {
                                    // Upsert into the raw import table. A stored row that matches
                                    // either the name or the username is overwritten by its dataId
                                    // and gets a fresh updateTime; otherwise the row is inserted.
                                    TkAccountCookieData oldData = tkAccountCookieDataMapper.selectOne(Wrappers.<TkAccountCookieData>lambdaQuery()
                                            .eq(TkAccountCookieData::getName, tkAccountCookieData.getName())
                                            .or()
                                            .eq(TkAccountCookieData::getUsername, tkAccountCookieData.getUsername()));
                                    if (Objects.nonNull(oldData)) {
                                        tkAccountCookieData.setDataId(oldData.getDataId());
                                        tkAccountCookieData.setUpdateTime(new Date());
                                        tkAccountCookieDataMapper.updateById(tkAccountCookieData);
                                    } else {
                                        tkAccountCookieDataMapper.insert(tkAccountCookieData);
                                    }
                                    // Finds an account that shares this row's name or its
                                    // username, using the injected mapper rather than one from the
                                    // batch session.
                                    TkAccountInfo tkAccountInfo = tkAccountInfoMapper.selectOne(Wrappers.<TkAccountInfo>lambdaQuery()
                                            .eq(TkAccountInfo::getName, tkAccountCookieData.getName())
                                            .or()
                                            .eq(TkAccountInfo::getUsername, tkAccountCookieData.getUsername())
                                            .or()
                                            .eq(TkAccountInfo::getName, tkAccountCookieData.getName())
                                            .eq(TkAccountInfo::getUsername, tkAccountCookieData.getUsername()));

                                        if (Objects.nonNull(tkAccountInfo)) {
                                            TkAccountCookie tkAccountCookie = tkAccountCookieMapper.selectOne(Wrappers.<TkAccountCookie>lambdaQuery().eq(TkAccountCookie::getAccountId, tkAccountInfo.getAccountId()));
                                            // When the account already has a cookie row, that row
                                            // gets the new cookie, a reset to to-be-tested and a
                                            // new updateTime. The account's name and username are
                                            // then overwritten with the imported pair, which
                                            // changes one of them when only the other matched.
                                            // Proxy, ua and business type are left as they were on
                                            // this path.
                                            if (Objects.nonNull(tkAccountCookie)) {
                                                tkAccountCookie.setCookie(tkAccountCookieData.getCookie());
                                                tkAccountCookie.setAccountStatus(CookieStatus.TO_BE_TEST.getCode());
                                                tkAccountCookie.setUpdateTime(new Date());
                                                tkAccountCookieMapper.updateById(tkAccountCookie);
                                                tkAccountInfo.setName(tkAccountCookieData.getName());
                                                tkAccountInfo.setUsername(tkAccountCookieData.getUsername());
                                                tkAccountInfoMapper.updateById(tkAccountInfo);
                                            } else {
                                                // An account without a cookie row gets one with
                                                // proxy, cookie, ua and business type. The business
                                                // type defaults to 2 when the cell is null, and a
                                                // non-numeric value makes Integer.valueOf throw,
                                                // which the catch below turns into a rollback.
                                                tkAccountCookieMapper.insert(TkAccountCookie.builder()
                                                        .accountId(tkAccountInfo.getAccountId())
                                                        .proxy(tkAccountCookieData.getProxy())
                                                        .cookie(tkAccountCookieData.getCookie())
                                                        .businessType(Optional.ofNullable(tkAccountCookieData.getBusinessType()).map(Integer::valueOf).orElse(2))
                                                        .ua(tkAccountCookieData.getUa())
                                                        .accountStatus(CookieStatus.TO_BE_TEST.getCode())
                                                        .build());
                                            }
                                        } else {
                                            // 不存在账户信息,新增一条账户数据
                                            TkAccountInfo accountInfo = TkAccountInfo.builder()
                                                    .name(tkAccountCookieData.getName())
                                                    .username(tkAccountCookieData.getUsername())
                                                    .businessType(Optional.ofNullable(tkAccountCookieData.getBusinessType()).map(Integer::valueOf).orElse(2))
                                                    .build();
                                            // The account insert must come first because its
                                            // generated accountId keys the cookie row inserted
                                            // next.
                                            tkAccountInfoMapper.insert(accountInfo);
                                            // 插入一条Cookie
                                            tkAccountCookieMapper.insert(TkAccountCookie.builder()
                                                    .accountId(accountInfo.getAccountId())
                                                    .proxy(tkAccountCookieData.getProxy())
                                                    .cookie(tkAccountCookieData.getCookie())
                                                    .businessType(Optional.ofNullable(tkAccountCookieData.getBusinessType()).map(Integer::valueOf).orElse(2))
                                                    .ua(tkAccountCookieData.getUa())
                                                    .accountStatus(CookieStatus.TO_BE_TEST.getCode())
                                                    .build());
                                        }
                                    }
                                // Commit sends the queued statements; clearCache then empties the
                                // session's local cache.
                                sqlSession.commit();
                                sqlSession.clearCache();
                            }
                        } catch (Exception e) {
                            log.error("【数据保存到数据库中】发生异常：", e);
                            // Any failure in the loop rolls back the session's uncommitted
                            // statements and is rethrown with a generic message; the detail goes
                            // only to the log.
                            sqlSession.rollback();
                            throw new BaseException("【数据保存到数据库中】发生异常!请联系系统管理员");
                        } finally {
                            // Runs on every path, after a commit or a rollback, before the session
                            // is closed.
                            sqlSession.flushStatements();
                            sqlSession.close();
                        }
                    }
                }

        ).sheet().doRead();

        // Messages are joined with "<br/>" in HashSet iteration order, so they do not follow row
        // order.
        if (errorSet.size() > 0) {
            Iterator<String> it = errorSet.iterator();
            boolean isFirst = true;
            while (it.hasNext()) {
                String currentError = it.next();
                if (!isFirst) {
                    errorMsg.append("<br/>");
                }
                errorMsg.append(currentError);
                isFirst = false;
            }
        }

        // A non-empty message list is thrown as one BaseException, so R.ok() is returned only when
        // no row produced an error.
        if (errorMsg.length() > 0) {
            throw new BaseException(errorMsg.toString());
        } else {
            log.info("上传完成！");
        }
        return R.ok();
    }

    /**
     * 获取即将过期的cookie数据
     */
    @Override
    public List<TkAccountCookieData> getExpireCookieList() {
        // Delegates directly to the mapper's selectExpireCookieList query.
        return tkAccountCookieDataMapper.selectExpireCookieList();
    }


    private void verifyNotNull(AnalysisContext analysisContext, Set<String> errorMsg, Map<Integer, String> columnMap) {
    }

    /**
     * Works on a JSON copy of the cell's read data and takes rowIndex and dataFormatData.format
     * from it. Row 0, the header, is skipped. For any other row, the cell's format is compared
     * with columnType once for each entry of columnElement, and every mismatch adds a message that
     * uses the entry's key as the zero-based column and its value as the name. One mismatching
     * cell therefore adds one message per entry, and the format "@" is displayed as the text type.
     */
    private void verifyColumnType(ReadConverterContext<?> context, Set<String> errorMsg, String typeName, String columnType, Map<String, String> columnElement) {
        JSONObject sourceObject = JSONObject.parseObject(JSON.toJSONString(context.getReadCellData())); // 读取列的原始数据
        columnElement.forEach((key, value) -> {
            String rowIndex = sourceObject.getString("rowIndex");
            if (!"0".equals(rowIndex)) {
                JSONObject dataFormatData = JSONObject.parseObject(sourceObject.getString("dataFormatData"));
                String format = dataFormatData.getString("format");
                if (!Objects.equals(columnType, format)) {
                    errorMsg.add(StringUtils.plus("第", String.valueOf(Integer.parseInt(rowIndex) + 1), "行第", String.valueOf(Integer.valueOf(key) + 1), "列【", value, "】格式错误.数据类型：", Objects.equals(format, "@") ? "文本类型" : format, "。提示：", value, "为", typeName, "。请设置单元格格式为", typeName));
                }
            }
        });
    }

    /**
     * Needs the header row to be seen first. At rowIndex 0 it stores each column's header text
     * under its index, and later rows use that text to look up a limit in columnElement. Example:
     * header proxy at index 14 gives a limit of 100, so a 120-character value at rowIndex 5 adds a
     * message for row 6, column 15. Columns without a limit are not checked.
     */
    private void verifyColumnDataSize(ReadConverterContext<?> context, Set<String> errorMsg, Map<Integer, String> columnMap, Map<String, Integer> columnElement) {
        JSONObject readCellData = JSONObject.parseObject(JSON.toJSONString(context.getReadCellData())); // 读取列的原始数据
        String stringValue = readCellData.getString("stringValue");
        Integer rowIndex = readCellData.getInteger("rowIndex");
        Integer columnIndex = readCellData.getInteger("columnIndex");
        if (Objects.equals(rowIndex, 0)) {
            columnMap.put(columnIndex, stringValue);
        } else {
            String columnName = columnMap.get(columnIndex);
            Integer maxSize = columnElement.get(columnName);
            if (Objects.nonNull(maxSize) && stringValue.length() > maxSize) {
                errorMsg.add(StringUtils.plus("第", String.valueOf(rowIndex + 1), "行第", String.valueOf(columnIndex + 1), "列【", columnName, "】长度不能超过", String.valueOf(maxSize), "个字符"));
            }
        }
    }


    private boolean verifyUniqueColumn(String targetName, String targetData, Set<String> set, Set<String> errorMsg) {
        // 如果加入Set集合失败，就表示这个值是重复的
        if (!set.add(targetData)) {
            // The message names only the column, with no row number. A second null value also
            // counts as a duplicate, because a HashSet holds at most one null.
            errorMsg.add(StringUtils.plus("【", targetName, "】", "列存在重复值！"));
            return false;
        }
        return true;
    }
}
