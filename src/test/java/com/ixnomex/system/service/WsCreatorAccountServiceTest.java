/*
 * Exercises the creator-account spreadsheet import against a real Spring context and database.
 * Each test seeds lookup rows with JdbcTemplate, builds an xlsx upload through book and row, and
 * calls fileUpload. It then checks the returned counts, the saved WsCreatorAccount rows, and the
 * failed rows that getFileUploadFailData returns for the upload id. The ws7_28 handle prefix
 * scopes both the cleanup and the final table query.
 */
package com.ixnomex.system.service;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ixnomex.common.core.domain.template.OldCreatorAddressBookUploadFailTemplate;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.system.domain.WsCreatorAccount;
import com.ixnomex.system.domain.vo.CreatorUploadVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * WhatsApp creator accounts upload and failed rows (IWsCreatorAccountService).
 */
@SpringBootTest
class WsCreatorAccountServiceTest {

    /**
     * Nine header cells in the order the importer checks; dropping the last one with subList(0, 8)
     * is what triggers the header error in the second test.
     */
    private static final List<String> HEAD =
            Arrays.asList("达人Handle", "电话号码", "达人Cid", "达人Uid", "肤色", "性别", "年龄", "语言", "是否低质账号");
    /**
     * CID is seeded in tt_creator_data under handle ws7_28eve with its own uid, while UID is
     * seeded only in t_tiktok_author_parse under ws7_28fay, so the two ids resolve through
     * different tables.
     */
    private static final long CID = 7000000000002800001L;
    private static final String UID = "7000000000002800019";

    @Autowired
    private IWsCreatorAccountService service;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void data() {
        // Runs before every test: it removes earlier imported accounts and re-seeds both lookup
        // rows, so leftovers from a previous run cannot trip the duplicate-handle check.
        jdbc.update("DELETE FROM ws_creator_account WHERE creator_handle LIKE 'ws7_28%'");
        jdbc.update("DELETE FROM tt_creator_data WHERE tts_creator_id = ?", CID);
        jdbc.update("DELETE FROM t_tiktok_author_parse WHERE creator_uid = ?", UID);
        jdbc.update("INSERT INTO tt_creator_data (tts_creator_id, creator_handle, creator_uid) VALUES (?, 'ws7_28eve', '7000000000002800009')", CID);
        jdbc.update("INSERT INTO t_tiktok_author_parse (creator_uid, author_handle) VALUES (?, 'ws7_28fay')", UID);
    }

    /**
     * Passes the rows as one list to the sheet builder in WsAdminTaskServiceTest; with no rows the
     * file holds only the header.
     */
    private static MockMultipartFile book(String name, List<String> head, List<Object>... rows) {
        return WsAdminTaskServiceTest.sheet(name, head, Arrays.asList(rows));
    }

    /**
     * Skin colour, gender, age and low-quality get fixed values, which the eve assertions show are
     * stored as 1, 2, 1 and 0.
     */
    private static List<Object> row(String handle, String phone, Object cid, String uid, String language) {
        return Arrays.asList(handle, phone, cid, uid, "深色", "女性", "年轻", language, "否");
    }

    @Test
    void uploadSavesValidCreatorsAndKeepsFailedRowsWithTheirReason() throws Exception {
        // Six rows. eve resolves by CID. The four-cell fay row resolves by UID and leaves the
        // coded columns null. The second fay repeats a handle from this same file, and gus's phone
        // lacks the leading plus. hal gives eve's CID under another handle, and ivy's language
        // list is rejected. That gives 2 saved and 4 failed.
        CreatorUploadVO vo = service.fileUpload(book("book.xlsx", HEAD,
                row("ws7_28eve", "+17700280001", String.valueOf(CID), null, "英语, 西班牙语"),
                Arrays.asList("ws7_28fay", "+17700280002", null, UID),
                row("ws7_28fay", "+17700280003", null, null, null),
                row("ws7_28gus", "7700280004", null, null, null),
                row("ws7_28hal", "+17700280005", String.valueOf(CID), null, null),
                row("ws7_28ivy", "+17700280006", null, null, "不确定,英语")));

        assertThat(vo.getSuccessCount()).isEqualTo(2);
        assertThat(vo.getFailedCount()).isEqualTo(4);
        WsCreatorAccount eve = service.getOne(Wrappers.<WsCreatorAccount>lambdaQuery().eq(WsCreatorAccount::getCreatorHandle, "ws7_28eve"));
        assertThat(eve.getTtsCreatorId()).isEqualTo(CID);
        assertThat(eve.getCreatorUid()).isEqualTo("7000000000002800009");
        assertThat(eve.getCreatorAccount()).isEqualTo("+17700280001");
        assertThat(Arrays.asList(eve.getSkinColor(), eve.getGender(), eve.getAge(), eve.getLowQualityAccount()))
                .containsExactly(1, 2, 1, 0);
        // Two languages in one cell are stored as a bracketed list of their codes.
        assertThat(eve.getLanguage()).isEqualTo("[1,2]");
        WsCreatorAccount fay = service.getOne(Wrappers.<WsCreatorAccount>lambdaQuery().eq(WsCreatorAccount::getCreatorHandle, "ws7_28fay"));
        assertThat(fay.getCreatorUid()).isEqualTo(UID);
        assertThat(fay.getTtsCreatorId()).isNull();
        assertThat(fay.getSkinColor()).isNull();

        // Failed rows come back in sheet order, each with its handle and one reason.
        assertThat(service.getFileUploadFailData(vo.getUploadId()))
                .extracting(OldCreatorAddressBookUploadFailTemplate::getCreatorHandle, OldCreatorAddressBookUploadFailTemplate::getFailReason)
                .containsExactly(
                        tuple("ws7_28fay", "达人Handle重复"),
                        tuple("ws7_28gus", "手机号字段不符合要求"),
                        tuple("ws7_28hal", "达人Handle错误，正确达人Handle是：ws7_28eve"),
                        tuple("ws7_28ivy", "语言字段不符合要求"));
    }

    @Test
    void uploadRejectsWrongFilesAndHandlesAlreadyInTheBook() throws Exception {
        assertThatThrownBy(() -> service.fileUpload(new MockMultipartFile("file", "book.txt", null, new byte[1])))
                .isInstanceOf(BaseException.class).hasMessageContaining("xls或xlsx");
        assertThatThrownBy(() -> service.fileUpload(book("book.xlsx", HEAD.subList(0, 8), Arrays.asList("ws7_28jon", "+17700280007"))))
                .isInstanceOf(BaseException.class).hasMessage("表头顺序不正确或表头名缺失");
        assertThatThrownBy(() -> service.fileUpload(book("book.xlsx", HEAD)))
                .isInstanceOf(BaseException.class).hasMessageContaining("上传的文件数据不能为空");

        // uid 123 matches no seeded creator, so the row fails and is not stored, which the final
        // table query confirms.
        assertThat(service.fileUpload(book("book.xlsx", HEAD, row("ws7_28jon", "+17700280007", null, "123", null))).getFailedCount())
                .isEqualTo(1);
        CreatorUploadVO again = service.fileUpload(book("book.xlsx", HEAD, row("ws7_28kim", "+17700280008", null, null, null)));
        // Same handle with a different phone: the second upload rejects it because the handle
        // already exists in the table, not only within one file.
        CreatorUploadVO twice = service.fileUpload(book("book.xlsx", HEAD, row("ws7_28kim", "+17700280009", null, null, null)));
        assertThat(again.getSuccessCount()).isEqualTo(1);
        assertThat(twice.getSuccessCount()).isZero();
        assertThat(service.getFileUploadFailData(twice.getUploadId()))
                .extracting(OldCreatorAddressBookUploadFailTemplate::getFailReason).containsExactly("达人Handle重复");
        assertThat(jdbc.queryForList("SELECT creator_handle FROM ws_creator_account WHERE creator_handle LIKE 'ws7_28%'", String.class))
                .containsExactly("ws7_28kim");
    }
}
