/*
 * Starts Spring Boot with DemoApplication as its configuration class, passing command-line
 * arguments through.
 */
package com.example.demo

import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication

@SpringBootApplication
class DemoApplication

fun main(args: Array<String>) {
	runApplication<DemoApplication>(*args)
}
