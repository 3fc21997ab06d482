/*
 * Drives CookieManageService through TikTok account cookies and shop cookies in the shared test
 * database. Every account, user, device and shop name carries the RUN suffix, so the name filters
 * match only this run's rows. account builds an add or update DTO, and byName builds a query on
 * one name. Uploads are workbooks written in memory with the columns HEADER lists and rows from
 * row, and results are read back both through the service's list and info methods and directly
 * through the account and cookie mappers.
 */
package com.ixnomex.system.service;

import com.alibaba.excel.EasyExcel;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.SignIn;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.TkAccountCookie;
import com.ixnomex.system.domain.TkAccountCookieData;
import com.ixnomex.system.domain.TkAccountInfo;
import com.ixnomex.system.domain.TtShopCookie;
import com.ixnomex.system.domain.dto.TkAccountCookieDTO;
import com.ixnomex.system.domain.dto.TkCookieManageQueryPageDTO;
import com.ixnomex.system.domain.dto.TtShopCookieDTO;
import com.ixnomex.system.mapper.TkAccountCookieMapper;
import com.ixnomex.system.mapper.TkAccountInfoMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * TikTok account and shop cookies: list, info, add, update, batch upload, expiring list.
 */
@SpringBootTest
class CookieManageServiceTest {

    /**
     * Column names in the order batchUpload requires; renaming any of them is refused as a wrong
     * header.
     */
    private static final String HEADER = "acc_id,id,group,name,remark,tags,tab,platform,username,password,fakey,"
            + "cookie,proxytype,ipchecker,proxy,proxyurl,proxyid,ip,countrycode,regioncode,citycode,ua,resolution,businesstype";
    /**
     * At most nine digits, so the shop id "1" + RUN + "02" has at most twelve and parses as a
     * Long.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis() % 1_000_000_000L);

    @Autowired
    private CookieManageService service;
    @Autowired
    private TkAccountInfoMapper accountMapper;
    @Autowired
    private TkAccountCookieMapper cookieMapper;

    /**
     * Account type 0 and business type 2 with device and cookie set pass add's checks; tests blank
     * single fields to reach each refusal.
     */
    private static TkAccountCookieDTO account(String key, String cookie) {
        TkAccountCookieDTO dto = new TkAccountCookieDTO();
        dto.setAccount("tk1_acc_" + key + RUN);
        dto.setAccountName("tk1_user_" + key + RUN);
        dto.setAccountType(0);
        dto.setBusinessType(2);
        dto.setDeviceNbr("tk1_dev_" + key + RUN);
        dto.setCookie(cookie);
        return dto;
    }

    private static TkCookieManageQueryPageDTO byName(String name) {
        TkCookieManageQueryPageDTO query = new TkCookieManageQueryPageDTO();
        query.setAccountName(name);
        return query;
    }

    /**
     * Splits the header string into one column head per name and copies each row into a mutable
     * List<Object> for EasyExcel's doWrite.
     */
    private static MockMultipartFile sheet(String filename, String header, List<String>... rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<List<String>> head = Arrays.stream(header.split(",")).map(List::of).collect(Collectors.toList());
        List<List<Object>> data = new ArrayList<>();
        for (List<String> row : rows) {
            data.add(new ArrayList<>(row));
        }
        EasyExcel.write(out).head(head).sheet("cookies").doWrite(data);
        return new MockMultipartFile("file", filename, null, out.toByteArray());
    }

    /** The 24 cells of an upload row: name, username, password, cookie, proxy type and proxy filled. */
    private static List<String> row(String name, String username, String cookie) {
        // Positions follow HEADER: cell index 3 is name, 8 username, 11 cookie and 14 proxy, so
        // name is sheet column 4.
        return new ArrayList<>(List.of("1", "2", "g", name, "r", "t", "tab", "tiktok", username, "pw",
                "fa", cookie, "socks5", "ipc", "tk1_proxy", "", "", "", "US", "", "", "tk1_ua", "1080", "2"));
    }

    @Test
    void accountAndShopCookiesAreAddedListedAndUpdated() {
        assertThat(R.isSuccess(service.addTkAccountCookie(account("a", "c1")))).isTrue();

        List<TkAccountCookieDTO> listed = service.getTkAccountCookieList(byName("tk1_user_a" + RUN));
        assertThat(listed).hasSize(1);
        TkAccountCookieDTO row = listed.get(0);
        assertThat(row.getAccount()).isEqualTo("tk1_acc_a" + RUN);
        assertThat(row.getDeviceNbr()).isEqualTo("tk1_dev_a" + RUN);
        // A newly added account reports account status 4, as the uploaded cookie rows later do.
        assertThat(row.getAccountStatus()).isEqualTo(4);
        assertThat(row.getId()).isNotNull();
        // The info side stores the DTO's account as name and its accountName as username, so this
        // list is filtered by the account string.
        List<TkAccountInfo> infos = service.getTkAccountInfoList(byName("tk1_acc_a" + RUN));
        assertThat(infos).extracting(TkAccountInfo::getUsername).containsExactly("tk1_user_a" + RUN);
        Long accountId = infos.get(0).getAccountId();
        assertThat(service.getTkAccountCookieInfo(accountId).getName()).isEqualTo("tk1_acc_a" + RUN);

        // Carries the same account string, by which the update matches the existing row, as the
        // failed update of an unknown account below shows.
        TkAccountCookieDTO update = account("a", "c2");
        update.setDeviceNbr("tk1_dev_b" + RUN);
        update.setDailyAllowedMsgNumber(30);
        assertThat(R.isSuccess(service.updateTkAccountCookie(update))).isTrue();
        TkAccountInfo updated = service.getTkAccountCookieInfo(accountId);
        assertThat(updated.getDeviceNbr()).isEqualTo("tk1_dev_b" + RUN);
        assertThat(updated.getDailyAllowedMsgNumber()).isEqualTo(30);
        assertThat(cookieMapper.selectOne(Wrappers.<TkAccountCookie>lambdaQuery()
                .eq(TkAccountCookie::getAccountId, accountId)).getCookie()).isEqualTo("c2");

        String shopId = "1" + RUN + "02";
        TtShopCookieDTO shop = new TtShopCookieDTO();
        shop.setAccount(shopId);
        shop.setAccountName("tk1_shop" + RUN);
        shop.setAccountType(1);
        shop.setCookie("s1");
        // Added while signed in as tk1_alice, whose username becomes the shop's principal name.
        assertThat(SignIn.user(1001L, "tk1_alice").call(() -> R.isSuccess(service.addTtShopCookie(shop)))).isTrue();
        assertThat(service.getTtkShopCookieInfo(Long.valueOf(shopId)).getPrincipalName()).isEqualTo("tk1_alice");
        assertThat(service.getTtShopInfoList(byName("tk1_shop" + RUN))).hasSize(1);
        // A repeated shop id comes back as a failed R with this message rather than as an
        // exception.
        assertThat(service.addTtShopCookie(shop).getMsg()).isEqualTo("账号ID重复，请重新输入！");
        shop.setCookie("s2");
        shop.setBusinessType(1);
        assertThat(R.isSuccess(service.updateTtShopCookie(shop))).isTrue();
        TkCookieManageQueryPageDTO byType = new TkCookieManageQueryPageDTO();
        byType.setBusinessType(1);
        // Business type 1 from the update finds the shop, carrying the new cookie and cookie
        // status 4.
        assertThat(service.getTtkShopCookieList(byType)).filteredOn(c -> c.getShopId().equals(Long.valueOf(shopId)))
                .extracting(TtShopCookie::getCookie, TtShopCookie::getCookieStatus).containsExactly(
                        tuple("s2", 4));
    }

    @Test
    void addChecksDeviceCookieAndDuplicates() {
        TkAccountCookieDTO noDevice = account("d", "c");
        noDevice.setDeviceNbr("");
        // An empty device number throws BaseException rather than returning a failed R.
        assertThatThrownBy(() -> service.addTkAccountCookie(noDevice)).isInstanceOf(BaseException.class)
                .hasMessage("设备号不能为空！");
        assertThatThrownBy(() -> service.addTkAccountCookie(account("d", null))).hasMessage("cookie-不能为空！");

        TkAccountCookieDTO manual = account("d", null);
        // With business type 3 a null cookie is accepted, though it is refused under type 2 above.
        manual.setBusinessType(3);
        assertThat(R.isSuccess(service.addTkAccountCookie(manual))).isTrue();
        R again = service.addTkAccountCookie(manual);
        assertThat(again.getMsg()).isEqualTo("账号ID重复，请重新输入！");
        // The refused duplicate left a single account row.
        assertThat(service.getTkAccountInfoList(byName("tk1_acc_d" + RUN))).hasSize(1);

        TkAccountCookieDTO unknown = account("none", "c");
        assertThat(R.isSuccess(service.updateTkAccountCookie(unknown))).isFalse();
    }

    @Test
    void batchUploadSavesRowsAndListsExpiredCookies() throws Exception {
        // Account u exists before the upload and v does not, so the file both updates and creates.
        service.addTkAccountCookie(account("u", "old"));
        MockMultipartFile file = sheet("cookies.xlsx", HEADER,
                row("tk1_acc_u" + RUN, "tk1_user_u" + RUN, "new"),
                row("tk1_acc_v" + RUN, "tk1_user_v" + RUN, "cv"));

        assertThat(R.isSuccess(service.batchUpload(file))).isTrue();

        Long existing = service.getTkAccountInfoList(byName("tk1_acc_u" + RUN)).get(0).getAccountId();
        // Exactly one cookie row for u, holding the uploaded value: the upload replaces its cookie
        // rather than adding a row.
        assertThat(cookieMapper.selectList(Wrappers.<TkAccountCookie>lambdaQuery()
                .eq(TkAccountCookie::getAccountId, existing))).extracting(TkAccountCookie::getCookie).containsExactly("new");
        TkAccountInfo created = accountMapper.selectOne(Wrappers.<TkAccountInfo>lambdaQuery()
                .eq(TkAccountInfo::getName, "tk1_acc_v" + RUN));
        TkAccountCookie createdCookie = cookieMapper.selectOne(Wrappers.<TkAccountCookie>lambdaQuery()
                .eq(TkAccountCookie::getAccountId, created.getAccountId()));
        assertThat(createdCookie.getCookie()).isEqualTo("cv");
        // The proxy comes from the file's proxy column.
        assertThat(createdCookie.getProxy()).isEqualTo("tk1_proxy");
        assertThat(createdCookie.getAccountStatus()).isEqualTo(4);

        // Set to status 3 directly through the mapper, which the expiring list picks up while u,
        // still at 4, is left out.
        createdCookie.setAccountStatus(3);
        cookieMapper.updateById(createdCookie);
        assertThat(service.getExpireCookieList()).extracting(TkAccountCookieData::getName)
                .contains("tk1_acc_v" + RUN).doesNotContain("tk1_acc_u" + RUN);
    }

    @Test
    void batchUploadRejectsBadFilesAndRows() {
        List<String> good = row("tk1_acc_w" + RUN, "tk1_user_w" + RUN, "cw");
        assertThatThrownBy(() -> service.batchUpload(sheet("cookies.csv", HEADER, good)))
                .hasMessageContaining("仅允许导入xls或xlsx格式文件");
        assertThatThrownBy(() -> service.batchUpload(sheet("cookies.xlsx", HEADER.replace("group", "team"), good)))
                .hasMessage("表头顺序不正确或表头名缺失");
        assertThatThrownBy(() -> service.batchUpload(sheet("cookies.xlsx", HEADER)))
                .hasMessage("上传的文件数据不能为空！请重新填写再上传");

        List<String> noName = row("", "tk1_user_x" + RUN, "cx");
        // The message counts the header as row 1, so the second data row is row 3, and counts name
        // as column 4.
        assertThatThrownBy(() -> service.batchUpload(sheet("cookies.xlsx", HEADER, good, noName)))
                .isInstanceOf(BaseException.class).hasMessage("第3行第4列【name】为空.提示：name不能为空");
        // The valid row ahead of the bad one was not saved either.
        assertThat(service.getTkAccountInfoList(byName("tk1_acc_w" + RUN))).isEmpty();
    }
}
