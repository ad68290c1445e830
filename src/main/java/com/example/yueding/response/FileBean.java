/*
 * Bundles a File with a file name and a form name, set once in the constructor and then only read.
 */
package com.example.yueding.response;

import java.io.File;

public class FileBean {

    private File file;
    private String fileName;
    private String formName;

    /**
     * Stores the three arguments as given, with no null check and no check that the File exists.
     */
    public FileBean(File file, String fileName, String formName) {
        this.file = file;
        this.fileName = fileName;
        this.formName = formName;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFormName() {
        return formName;
    }
}
