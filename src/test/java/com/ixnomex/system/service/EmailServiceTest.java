/*
 * Covers importing email accounts from a spreadsheet into the email table. The sheet helper writes
 * an in-memory workbook under three fixed column titles, and stored counts rows for one address.
 * Each test tags addresses with System.nanoTime, so repeated runs against the same database never
 * hit earlier rows. The second test checks that format, empty-file and row errors reject the whole
 * file, even after a full batch of good rows.
 */
package com.ixnomex.system.service;

import com.alibaba.excel.EasyExcel;
import com.ixnomex.common.exception.base.BaseException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Email file upload (accounts imported from a spreadsheet).
 */
@SpringBootTest
class EmailServiceTest {

    /**
     * Column titles in the order the import reads them: address, password, backup address.
     */
    private static final List<String> HEAD = Arrays.asList("邮箱", "邮箱密码", "备用邮箱");

    @Autowired
    private IEmailService service;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Unlike the task upload's helper, the head is fixed. Extensions other than xls, xlsx and csv
     * are refused, so a ".txt" name fails the format check even though the bytes are xlsx.
     */
    private static MockMultipartFile sheet(String name, List<List<Object>> rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out).head(HEAD.stream().map(Collections::singletonList).collect(Collectors.toList()))
                .sheet().doWrite(rows);
        return new MockMultipartFile("file", name, null, out.toByteArray());
    }

    private int stored(String email) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM email WHERE email = ?", Integer.class, email);
    }

    @Test
    void validRowsAreSaved() throws Exception {
        String tag = String.valueOf(System.nanoTime());
        assertThat(service.fileUpload(sheet("accounts.xlsx", Arrays.asList(
                Arrays.asList("em3_a" + tag + "@em3.test", "pw-a", "em3_backup_a@em3.test"),
                Arrays.asList("em3_b" + tag + "@em3.test", "pw-b", "em3_backup_b@em3.test"))))).isTrue();
        // The password lands in the column named passward, beside the backup address.
        assertThat(jdbc.queryForMap("SELECT passward, backup_email FROM email WHERE email = ?", "em3_a" + tag + "@em3.test"))
                .containsEntry("passward", "pw-a").containsEntry("backup_email", "em3_backup_a@em3.test");
        assertThat(stored("em3_b" + tag + "@em3.test")).isEqualTo(1);

        // the same address again is rejected as already stored
        assertThatThrownBy(() -> service.fileUpload(sheet("again.xlsx", Collections.singletonList(
                Arrays.asList("em3_a" + tag + "@em3.test", "pw", "em3_backup@em3.test")))))
                .isInstanceOf(BaseException.class).hasMessage("邮箱重复：em3_a" + tag + "@em3.test");
    }

    @Test
    void badFilesAndRowsAreRejectedAndNothingIsSaved() {
        String tag = String.valueOf(System.nanoTime());
        assertThatThrownBy(() -> service.fileUpload(sheet("accounts.txt", Collections.emptyList())))
                .isInstanceOf(BaseException.class).hasMessageContaining("仅允许导入xls、xlsx和csv格式文件");
        assertThatThrownBy(() -> service.fileUpload(sheet("empty.xlsx", Collections.emptyList())))
                .isInstanceOf(BaseException.class).hasMessage("上传的文件数据不能为空！请重新填写再上传");
        // Row errors are gathered into one message. The null password in the first data row is
        // reported as row 2, because the header counts as row 1. The repeated em3_d address is
        // reported as a duplicate in the column, and even the valid em3_d row is not saved.
        assertThatThrownBy(() -> service.fileUpload(sheet("bad.xlsx", Arrays.asList(
                Arrays.asList("em3_c" + tag + "@em3.test", null, "em3_backup@em3.test"),
                Arrays.asList("em3_d" + tag + "@em3.test", "pw", "em3_backup@em3.test"),
                Arrays.asList("em3_d" + tag + "@em3.test", "pw", "em3_backup@em3.test")))))
                .isInstanceOf(BaseException.class)
                .hasMessageContaining("第2行第2列【邮箱密码】为空")
                .hasMessageContaining("上传的文件中【邮箱】列存在重复值！");
        assertThat(stored("em3_d" + tag + "@em3.test")).isZero();

        // a bad row after a full batch of good ones keeps the whole file out
        List<List<Object>> rows = IntStream.range(0, 1000)
                .mapToObj(i -> Arrays.<Object>asList("em3_e" + i + "_" + tag + "@em3.test", "pw", "em3_backup@em3.test"))
                .collect(Collectors.toList());
        // With the header as row 1 and 1000 good rows at rows 2 to 1001, this bad row is row 1002.
        // The first good row (em3_e0) is not stored either.
        rows.add(Arrays.asList("em3_f" + tag + "@em3.test", null, "em3_backup@em3.test"));
        assertThatThrownBy(() -> service.fileUpload(sheet("long.xlsx", rows)))
                .isInstanceOf(BaseException.class).hasMessageStartingWith("第1002行第2列【邮箱密码】为空");
        assertThat(stored("em3_e0_" + tag + "@em3.test")).isZero();
    }
}
