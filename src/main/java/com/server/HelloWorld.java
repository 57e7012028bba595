/*
 * Publishes a web service whose hello operation returns the received string unchanged.
 */
package com.server;

import javax.jws.WebService;

@WebService
public class HelloWorld
{
    public String hello(String payLoad)
    {
        return payLoad;
    }
}
