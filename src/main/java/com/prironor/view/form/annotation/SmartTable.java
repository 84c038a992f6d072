package com.prironor.view.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 注解对象
 * 注解于bean之上 用于标记表格的一些信息
 */
@Retention(RetentionPolicy.RUNTIME)//运行时有效
@Target(ElementType.TYPE)//作用于类
public @interface SmartTable {

    /** 设置表格的名字*/
    String name() default "";

    /** 每页显示的条数默认整型最大值（不分页）*/
    int pageSize() default Integer.MAX_VALUE;

    /** 当前页数*/
    int currentPage() default 0;

    /** 是否统计*/
    boolean count() default false;

}
