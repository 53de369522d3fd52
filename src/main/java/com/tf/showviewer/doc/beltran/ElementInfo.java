package com.tf.showviewer.doc.beltran;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Beltran element 의 구성 정보를 알기 위한 annotation
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ElementInfo {
    
    /**
     * element 를 표현하는 클래스 이름
     * @return class name
     */
    String value();
    
    /**
     * element type 조회 
     * @return element type
     */
    FieldType type() default FieldType.Element;
    
}
