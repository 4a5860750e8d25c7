package com.soltebex.order_service.bean;

import java.util.List;

/**
 * First level of the two-level picker read from the asset breakDownParts.json: a fault part
 * (name) with its phenomena (city), in the shape of a province with its cities.
 */
public class Province {
    public String name;
    public List<String> city;
}
