/*
 * Serves three endpoints that each accept GET or POST: a fixed greeting, and two that echo request
 * details with two parameters. One of the echo endpoints reads the parameters from form fields and
 * the other from a JSON body. Every handler prints to standard output before its result becomes
 * the response body.
 */
package com.example.demo.controller

import javax.servlet.http.HttpServletRequest
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestMethod
import org.springframework.web.bind.annotation.RestController

@RestController
class Controller {
    @RequestMapping(
            name = "Index",
            method = [RequestMethod.GET, RequestMethod.POST],
            value = ["/", "/index"]
    )
    /**
     * Prints the marker "index", then returns the plain greeting.
     */
    fun index(): String {
        "index".apply(::println)
        return "Hello World"
    }

    @RequestMapping(
            name = "application/x-www-form-urlencoded",
            method = [RequestMethod.GET, RequestMethod.POST],
            consumes = ["application/x-www-form-urlencoded"],
            value = ["/application/x-www-form-urlencoded"]
    )
    /**
     * Spring binds parameter1 and parameter2 by name from request parameters, leaving null when
     * absent. The consumes filter admits only form-encoded requests.
     */
    fun urlencoded(request: HttpServletRequest, parameter1: String?, parameter2: String?) = hashMapOf<String, Any?>(
            "Content-Type" to request.contentType,
            "Method" to request.method,
            "Local IP" to request.localAddr,
            "Remote IP" to request.remoteAddr,
            "URL" to request.requestURL,
            "Parameter1" to parameter1,
            "Parameter2" to parameter2
    ).apply(::println)

    @RequestMapping(
            name = "application/json",
            method = [RequestMethod.GET, RequestMethod.POST],
            consumes = ["application/json"],
            value = ["/application/json"]
    )
    /**
     * The whole JSON body binds to a map, so extra keys are ignored and missing parameter1 or
     * parameter2 become null.
     */
    fun json(request: HttpServletRequest, @RequestBody json: HashMap<String, Any?>) = hashMapOf<String, Any?>(
            "Content-Type" to request.contentType,
            "Method" to request.method,
            "Local IP" to request.localAddr,
            "Remote IP" to request.remoteAddr,
            "URL" to request.requestURL,
            "Parameter1" to json["parameter1"],
            "Parameter2" to json["parameter2"]
    ).apply(::println)
}
