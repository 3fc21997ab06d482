/*
 * Builds collision-resistant object-storage names for uploaded files from a random UUID and the
 * file's original extension.
 */
package com.ixnomex.common.utils.file;

import java.util.UUID;

import org.springframework.web.multipart.MultipartFile;

import com.ixnomex.common.utils.StringUtils;

/**
 * Names of uploaded files in object storage.
 */
public final class FileUploadUtils {

    private FileUploadUtils() {
    }

    /**
     * A unique object name that keeps the file's extension, e.g. "report.PDF" gives
     * "3f2b...c9.PDF"; a file without extension gives the bare unique name.
     */
    public static String ossFileName(MultipartFile file) {
        // Dropping the four hyphens of the UUID text leaves 32 hex characters.
        String name = UUID.randomUUID().toString().replace("-", "");
        String extension = org.springframework.util.StringUtils.getFilenameExtension(file.getOriginalFilename());
        // Spring gives a null extension for a null name or a name without a dot, and an empty one
        // for "a."; both cases yield the bare UUID name.
        return StringUtils.isEmpty(extension) ? name : name + "." + extension;
    }
}
