/*
 * Mutable Lombok @Data bean carrying one student's profile: names, gender, birthday, region names
 * each paired with a code, address, campus, account link and timestamps held as strings, plus
 * nested parent, original-course and campus models. Lombok generates getters, setters, equals,
 * hashCode and toString over every field, so the selection flags below also take part in equality
 * and hashing.
 */
package com.app.core.model;

import java.util.List;

import lombok.Data;

/**
 * @desc 学生信息
 */
@Data
public class StudentModel {
    /**
     * 学生编号
     */
    private String studentNo;

    /**
     * 学生中文姓名
     */
    private String studentName;

    /**
     * 学生英文姓名
     */
    private String enName;

    /**
     * 学生头像
     */
    private String headPic;

    /**
     * 表现数
     */
    private String performanceCount;

    /**
     * 性别
     */
    private int gender;

    /**
     * 生日
     */
    private String birthday;

    /**
     * 省份
     */
    private String province;

    /**
     * 省份编码
     */
    private String provinceCode;

    /**
     * 市区
     */
    private String city;

    /**
     * 市区编码
     */
    private String cityCode;

    /**
     * 县
     */
    private String county;

    /**
     * 县编码
     */
    private String countyCode;

    /**
     * 住址
     */
    private String address;

    /**
     * 校区
     */
    private String campusNo;

    /**
     * 主键
     */
    private String id;

    /**
     * 关联用户ID
     */
    private String userId;

    /**
     * 用户来源
     */
    private int source;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 登录手机号
     */
    private String loginMobile;

    /**
     * 家长列表信息
     */
    private List<ParentModel> studentParentVOList;

    /**
     * 学员原始课程列表
     */
    private List<StudentOriginCourseVO> studentOriginCourseVOList;

    /**
     * 课程合同
     */
    private String studentContractVOList;

    /**
     * 学员原始课程数
     */
    private String studentOriginCourseCount;

    /**
     * 学生潜力信息
     */
    private String studentPotentialVO;

    /**
     * 校区信息
     */
    private CampusModel campus;

    /**
     * Starts at 0 for each new instance and nothing in this class changes it. Lombok exposes it as
     * getSelected and setSelected, so two otherwise identical students with different values
     * compare unequal.
     */
    private int selected = 0;

    /**
     * Primitive boolean that defaults to false. Lombok names its getter isSelected2 rather than
     * getSelected2, which matters to any bean-property binding that looks it up by name.
     */
    private boolean selected2;

    /**
     * 是否已分配
     */
    private String isAssign;

    /**
     * 评级
     */
    private String rating;

    /**
     * 平均分
     */
    private String averageScore;

    /**
     * 状态
     */
    private String status;

    /**
     * 班级编号
     */
    private String classNo;

    /**
     * 作业编号
     */
    private String homeworkNo;

    /**
     * 学生年龄
     */
    private String age;
}
