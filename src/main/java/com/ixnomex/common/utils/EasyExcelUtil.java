package com.ixnomex.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.web.multipart.MultipartFile;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

/**
 * Checks of an uploaded spreadsheet (xls, xlsx or csv) against its EasyExcel template class. Both
 * checks answer true for the failing case, as {@link Check#of} expects.
 */
public final class EasyExcelUtil {

    private EasyExcelUtil() {
    }

    /**
     * Compares the file's header row with the template's column names, in column order as EasyExcel
     * lays the template out (ExcelProperty index and order, ExcelIgnore, ExcelIgnoreUnannotated).
     * Columns named in {@code ignoredColumnNames} and blank header cells are left out on both sides.
     *
     * @return true when the header is wrong: a column is missing, extra, renamed or out of order, or
     * the file is empty
     */
    public static boolean checkHead(MultipartFile file, Class<?> templateClass, String... ignoredColumnNames) throws IOException {
        if (file.isEmpty()) {
            return true;
        }
        List<String> ignored = ignoredColumnNames == null ? Collections.emptyList() : Arrays.asList(ignoredColumnNames);
        List<String> expected = new ArrayList<>();
        for (String name : templateColumns(templateClass).values()) {
            if (!ignored.contains(name)) {
                expected.add(name);
            }
        }
        int headRows = headRowCount(templateClass);
        List<String> actual = new ArrayList<>();
        try (InputStream in = file.getInputStream()) {
            EasyExcel.read(in, new AnalysisEventListener<Map<Integer, String>>() {
                private int headRowsRead;

                @Override
                public void invokeHeadMap(Map<Integer, String> headMap, AnalysisContext context) {
                    headRowsRead++;
                    if (headRowsRead == headRows) {
                        for (String name : new TreeMap<>(headMap).values()) {
                            String trimmed = name == null ? "" : name.trim();
                            if (!trimmed.isEmpty() && !ignored.contains(trimmed)) {
                                actual.add(trimmed);
                            }
                        }
                    }
                }

                @Override
                public void invoke(Map<Integer, String> data, AnalysisContext context) {
                }

                @Override
                public void doAfterAllAnalysed(AnalysisContext context) {
                }

                @Override
                public boolean hasNext(AnalysisContext context) {
                    return headRowsRead < headRows;
                }
            }).headRowNumber(headRows).sheet().doRead();
        }
        return !expected.equals(actual);
    }

    /**
     * @return true when the file has no data row (a row with a non-blank cell) below the template's
     * header rows, or the file is empty
     */
    public static boolean checkEmptyData(MultipartFile file, Class<?> templateClass) throws IOException {
        if (file.isEmpty()) {
            return true;
        }
        boolean[] hasData = {false};
        try (InputStream in = file.getInputStream()) {
            EasyExcel.read(in, new AnalysisEventListener<Map<Integer, String>>() {
                @Override
                public void invoke(Map<Integer, String> data, AnalysisContext context) {
                    if (data != null && data.values().stream().anyMatch(StringUtils::isNotBlank)) {
                        hasData[0] = true;
                    }
                }

                @Override
                public void doAfterAllAnalysed(AnalysisContext context) {
                }

                @Override
                public boolean hasNext(AnalysisContext context) {
                    return !hasData[0];
                }
            }).headRowNumber(headRowCount(templateClass)).sheet().doRead();
        }
        return !hasData[0];
    }

    /**
     * The template's columns by column index, laid out as EasyExcel does: fields of the class before
     * those of its superclasses; fields with an ExcelProperty index take that column, the others fill
     * the free columns by ExcelProperty order, then declaration order. A column's name is the last
     * header row of its ExcelProperty value, or the field name when that is blank.
     */
    private static TreeMap<Integer, String> templateColumns(Class<?> templateClass) {
        boolean ignoreUnannotated = templateClass.isAnnotationPresent(ExcelIgnoreUnannotated.class);
        TreeMap<Integer, String> indexed = new TreeMap<>();
        TreeMap<Integer, List<String>> byOrder = new TreeMap<>();
        for (Field field : fields(templateClass)) {
            ExcelProperty property = field.getAnnotation(ExcelProperty.class);
            if (!isColumn(field, property, ignoreUnannotated)) {
                continue;
            }
            String name = columnName(field, property);
            if (property != null && property.index() >= 0) {
                indexed.put(property.index(), name);
            } else {
                int order = property == null ? Integer.MAX_VALUE : property.order();
                byOrder.computeIfAbsent(order, key -> new ArrayList<>()).add(name);
            }
        }
        TreeMap<Integer, String> columns = new TreeMap<>(indexed);
        int column = 0;
        for (List<String> names : byOrder.values()) {
            for (String name : names) {
                while (columns.containsKey(column)) {
                    column++;
                }
                columns.put(column, name);
            }
        }
        return columns;
    }

    /**
     * @return the number of header rows of the template: the longest ExcelProperty value, at least 1
     */
    private static int headRowCount(Class<?> templateClass) {
        boolean ignoreUnannotated = templateClass.isAnnotationPresent(ExcelIgnoreUnannotated.class);
        int rows = 1;
        for (Field field : fields(templateClass)) {
            ExcelProperty property = field.getAnnotation(ExcelProperty.class);
            if (property != null && isColumn(field, property, ignoreUnannotated)) {
                rows = Math.max(rows, property.value().length);
            }
        }
        return rows;
    }

    private static List<Field> fields(Class<?> templateClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = templateClass; type != null && type != Object.class; type = type.getSuperclass()) {
            Collections.addAll(fields, type.getDeclaredFields());
        }
        return fields;
    }

    private static boolean isColumn(Field field, ExcelProperty property, boolean ignoreUnannotated) {
        if (field.isAnnotationPresent(ExcelIgnore.class) || field.isSynthetic()) {
            return false;
        }
        if (property != null) {
            return true;
        }
        int modifiers = field.getModifiers();
        return !ignoreUnannotated && !(Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) && !Modifier.isTransient(modifiers);
    }

    private static String columnName(Field field, ExcelProperty property) {
        if (property != null && property.value().length > 0) {
            String last = property.value()[property.value().length - 1];
            if (StringUtils.isNotBlank(last)) {
                return last.trim();
            }
        }
        return field.getName();
    }
}
