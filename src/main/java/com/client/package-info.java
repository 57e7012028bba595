/**
 * Places the JAXB types of this package, such as Hello, in the server namespace.
 */
@XmlSchema(namespace = "http://server.com/")
package com.client;

import javax.xml.bind.annotation.XmlSchema;
