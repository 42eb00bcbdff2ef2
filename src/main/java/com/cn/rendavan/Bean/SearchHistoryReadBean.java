/*
 * Has the same shape as SearchHistoryBean but is a separate DataSupport subclass. Its rows stay
 * apart from the other search histories, and nothing here stops duplicate names.
 */
package com.cn.rendavan.Bean;

import org.litepal.crud.DataSupport;

public class SearchHistoryReadBean extends DataSupport {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
