/*
 * Lombok bean pairing one user with their students.
 */
package com.app.core.model;

import java.util.List;

import lombok.Data;

/**
 * @desc 用户信息
 */
@Data
public class UserInfoModel {


    /**
     * 用户主要信息
     */
    private ParentModel user;

    /**
     * 学生信息
     */
    private List<StudentModel> students;

    /**
     * Starts at -1, which is not a valid index into students.
     */
    private int currentStudentIndex = -1;

}
