/*
 * Client test that calls the echo web service through the generated port, with a SOAP handler that
 * adds a tokendata header to each outbound request. getEndPoint builds the port once from the WSDL
 * URL, turns on session maintenance and appends TokenHandler to the binding's handler chain. main
 * then sends a payload full of control and markup characters and prints the reply. The handler
 * reads the static tokenData field for the header text, and it passes inbound messages and faults
 * through unchanged.
 */
package com.test;

import com.client.HelloWorld;
import com.client.HelloWorldService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class SoapTest
{

    /**
     * Adds a "tokendata" header element to every outgoing message.
     */
    public static class TokenHandler implements SOAPHandler<SOAPMessageContext>
    {

        public static final String WS_SECURITY_NS_URI = "http://docs.oasis-open.org/wss/2004/01/"
                + "oasis-200401-wss-wssecurity-secext-1.0.xsd";

        public Set<QName> getHeaders()
        {
            return null;
        }

        public void close(MessageContext mc)
        {
        }

        public boolean handleFault(SOAPMessageContext smc)
        {
            return true;
        }

        public boolean handleMessage(SOAPMessageContext smc)
        {
            // Outbound requests get the header, and inbound replies go to handleInputMessage,
            // which accepts them as they are.
            if( isOutbound(smc) )
                return handleOutputMessage(smc);

            return handleInputMessage(smc);
        }

        public boolean isOutbound(SOAPMessageContext smc)
        {
            // The runtime sets this property to true for messages being sent and to false for
            // messages being received.
            return (Boolean) smc
                    .get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        }

        public boolean handleInputMessage(SOAPMessageContext smc)
        {
            return true;
        }

        public boolean handleOutputMessage(SOAPMessageContext smc)
        {
            SOAPMessage message = smc.getMessage();
            SOAPPart soapPart = message.getSOAPPart();
            try
            {

                SOAPEnvelope soapEnvelope;

                soapEnvelope = soapPart.getEnvelope();
                // A message may have no header section, so one is created first; without it,
                // getHeader() in the addHeaderElement call below would be null.
                if( soapEnvelope.getHeader() == null )
                {
                    soapEnvelope.addHeader();
                }

                // Builds the element h:tokendata in the server namespace; its text is the static
                // tokenData value.
                Name tokendataName = soapEnvelope.createName("tokendata", "h",
                        "http://server.com/");
                SOAPHeaderElement tokendataElement = soapEnvelope.getHeader()
                        .addHeaderElement(tokendataName);
                // Targets the next SOAP node, and mustUnderstand false lets that node ignore the
                // header instead of raising a fault.
                tokendataElement.setActor(SOAPConstants.URI_SOAP_ACTOR_NEXT);
                tokendataElement.setMustUnderstand(false);
                tokendataElement.addTextNode(tokenData);

            }
            catch (SOAPException e)
            {
                // handleMessage cannot throw the checked SOAPException, so it is wrapped in an
                // unchecked exception.
                throw new RuntimeException("Exception caught.", e);
            }

            // Returning true lets processing continue to the next handler and on to sending.
            return true;
        }
    }

    static String wsdl = "http://localhost:8080/HelloService/hello?wsdl";
    static String tokenData = "0000000000000000";
    /**
     * This is the cached port: getEndPoint creates it on the first call and returns the same proxy
     * on later calls.
     */
    static HelloWorld ep = null;

    public static void main(String argv[])
    {
        // Prints the raw HTTP request and response of the JAX-WS reference implementation's client.
        System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true");

        HelloWorld hep;
        try
        {
            hep = getEndPoint();

            // The newline, tab, carriage return, angle brackets and quotes test whether XML
            // escaping survives the round trip. The server echoes the string, so the printed reply
            // shows what arrived.
            String payload = "Nl='\n', Tab='\t', CR='\r' - <Otherwise \"everything\" looks good>!";

            String res = hep.hello(payload);
            System.out.println("Got: " + res);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    static HelloWorld getEndPoint() throws MalformedURLException
    {
        if( ep != null )
            return ep;

        HelloWorldService service = new HelloWorldService(
                new URL(wsdl),
                new QName("http://server.com/", "HelloWorldService"));
        // This gets the port proxy, and then its request context is set to keep the HTTP session
        // across calls.
        ep = service.getHelloWorldPort();

        ((BindingProvider) ep).getRequestContext()
                .put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);

        TokenHandler tokenHandler = new TokenHandler();

        @SuppressWarnings("rawtypes")
        List<Handler> hList = ((BindingProvider) ep).getBinding()
                .getHandlerChain();

        // A new list is started when the binding reports no chain.
        if( hList == null )
            hList = new ArrayList<Handler>();

        // The handler is appended last, so any existing handlers keep their order. The list is
        // then written back with setHandlerChain so that the binding uses it.
        hList.add(tokenHandler);

        ((BindingProvider) ep).getBinding().setHandlerChain(hList);

        return ep;

    }

}
